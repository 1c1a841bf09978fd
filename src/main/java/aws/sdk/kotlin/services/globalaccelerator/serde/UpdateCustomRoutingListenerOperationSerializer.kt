/*
 * Builds the HTTP request for UpdateCustomRoutingListener: a POST to "/" whose body is the JSON
 * produced by serializeUpdateCustomRoutingListenerOperationBody, with the JSON 1.1 content type
 * added unless the body is empty or a Content-Type is already set. The body holds "ListenerArn"
 * and "PortRanges", each written only when non-null, and every port range is written as a nested
 * object by serializePortRangeDocument.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.UpdateCustomRoutingListenerRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class UpdateCustomRoutingListenerOperationSerializer : HttpSerializer.NonStreaming<UpdateCustomRoutingListenerRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateCustomRoutingListenerRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path.encoded = "/"
        }
        body = HttpBody.fromBytes(serializeUpdateCustomRoutingListenerOperationBody(context, input))
        if (body !is HttpBody.Empty) {
            headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
    }
}

internal fun serializeUpdateCustomRoutingListenerOperationBody(context: ExecutionContext, input: UpdateCustomRoutingListenerRequest): ByteArray {
    val serializer = JsonSerializer()
    val LISTENERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ListenerArn"))
    val PORTRANGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("PortRanges"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LISTENERARN_DESCRIPTOR)
        field(PORTRANGES_DESCRIPTOR)
    }
    
    // serializeStruct opens and closes the object around this block, so toByteArray below sees a
    // complete object.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.listenerArn?.let { field(LISTENERARN_DESCRIPTOR, it) }
        // An empty but non-null list is still written, as "PortRanges": [], while a null list
        // omits the key.
        input.portRanges?.let { portRangesListValue ->
            listField(PORTRANGES_DESCRIPTOR) {
                for (portRangesItem in portRangesListValue) {
                    // asSdkSerializable pairs each item with its writer, so the items go into the
                    // array as objects in list order.
                    serializeSdkSerializable(asSdkSerializable(portRangesItem, ::serializePortRangeDocument))
                }
            }
        }
    }
    return serializer.toByteArray()
}

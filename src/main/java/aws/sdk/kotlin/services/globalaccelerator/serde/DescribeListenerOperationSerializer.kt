/*
 * Builds the HTTP request for DescribeListener: a POST to path "/" whose JSON body carries at most
 * the ListenerArn field. serialize calls serializeDescribeListenerOperationBody for the body
 * bytes, wraps them, and sets the JSON 1.1 content type only when a body is present.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.DescribeListenerRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

class DescribeListenerOperationSerializer : HttpSerializer.NonStreaming<DescribeListenerRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeListenerRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path.encoded = "/"
        }
        body = HttpBody.fromBytes(serializeDescribeListenerOperationBody(context, input))
        // setMissing keeps any Content-Type already set on the headers and adds this one only when
        // none exists.
        if (body !is HttpBody.Empty) {
            headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
    }
}

internal fun serializeDescribeListenerOperationBody(context: ExecutionContext, input: DescribeListenerRequest): ByteArray {
    val serializer = JsonSerializer()
    val LISTENERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ListenerArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LISTENERARN_DESCRIPTOR)
    }

    val objStruct = serializer.beginStruct(OBJ_DESCRIPTOR)
    // A null listenerArn is left out entirely, so the body becomes an empty JSON object rather
    // than one with a null field.
    input.listenerArn?.let { objStruct.field(LISTENERARN_DESCRIPTOR, it) }

    objStruct.endStruct()
    return serializer.toByteArray()
}

/*
 * Turns a DescribeEndpointGroupRequest into an HTTP POST to the root path. serialize asks
 * serializeDescribeEndpointGroupOperationBody for the JSON bytes, wraps them as the request body
 * and adds the JSON 1.1 content type when the body is not empty. The body function opens a JSON
 * object, writes the endpoint group ARN under "EndpointGroupArn" if it is set, and closes the
 * object.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.DescribeEndpointGroupRequest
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

class DescribeEndpointGroupOperationSerializer : HttpSerializer.NonStreaming<DescribeEndpointGroupRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeEndpointGroupRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path.encoded = "/"
        }
        body = HttpBody.fromBytes(serializeDescribeEndpointGroupOperationBody(context, input))
        // setMissing adds the content type only if no Content-Type header is already present.
        if (body !is HttpBody.Empty) {
            headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
    }
}

internal fun serializeDescribeEndpointGroupOperationBody(context: ExecutionContext, input: DescribeEndpointGroupRequest): ByteArray {
    val serializer = JsonSerializer()
    val ENDPOINTGROUPARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndpointGroupArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDPOINTGROUPARN_DESCRIPTOR)
    }

    val objStruct = serializer.beginStruct(OBJ_DESCRIPTOR)
    // A null ARN is omitted rather than written as JSON null, so a request without one serializes
    // to {}.
    input.endpointGroupArn?.let { objStruct.field(ENDPOINTGROUPARN_DESCRIPTOR, it) }

    objStruct.endStruct()
    // The struct is closed above, so the bytes taken here hold the complete JSON object.
    return serializer.toByteArray()
}

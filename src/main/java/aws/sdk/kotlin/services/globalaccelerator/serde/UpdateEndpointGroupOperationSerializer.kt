package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.UpdateEndpointGroupRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateEndpointGroupOperationSerializer : HttpSerializer.NonStreaming<UpdateEndpointGroupRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateEndpointGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Every operation is posted to the root path, with the target given outside the URL.
        builder.url.path.encoded = "/"
        val payload = serializeUpdateEndpointGroupOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The JSON content type is only added when there is a body. setMissing keeps any
        // Content-Type already set.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}

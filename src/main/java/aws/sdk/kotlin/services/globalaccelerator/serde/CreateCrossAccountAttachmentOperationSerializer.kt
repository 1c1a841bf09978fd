package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.CreateCrossAccountAttachmentRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateCrossAccountAttachmentOperationSerializer : HttpSerializer.NonStreaming<CreateCrossAccountAttachmentRequest> {
    override fun serialize(context: ExecutionContext, input: CreateCrossAccountAttachmentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Every request goes to the root path; nothing from the input goes into the URL.
        builder.url.path.encoded = "/"
        val payload = serializeCreateCrossAccountAttachmentOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is only added when there is a body, and setMissing keeps any value already
        // on the builder.
        if (builder.body !is HttpBody.Empty)
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}

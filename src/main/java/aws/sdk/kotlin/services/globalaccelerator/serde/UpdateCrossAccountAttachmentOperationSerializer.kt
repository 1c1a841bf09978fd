package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.UpdateCrossAccountAttachmentRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class UpdateCrossAccountAttachmentOperationSerializer : HttpSerializer.NonStreaming<UpdateCrossAccountAttachmentRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateCrossAccountAttachmentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Every request of this operation is a POST to the root path.
        builder.url.path.encoded = "/"
        builder.body = HttpBody.fromBytes(serializeUpdateCrossAccountAttachmentOperationBody(context, input))
        // setMissing keeps a Content-Type the caller already set, and an empty body gets no
        // Content-Type at all.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}

package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.ListCrossAccountResourcesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListCrossAccountResourcesOperationSerializer : HttpSerializer.NonStreaming<ListCrossAccountResourcesRequest> {
    override fun serialize(context: ExecutionContext, input: ListCrossAccountResourcesRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url.path.encoded = "/"
        // The body bytes always come from the input, even when every field is null.
        val payload = serializeListCrossAccountResourcesOperationBody(context, input)
        body = HttpBody.fromBytes(payload)
        // Content-Type is only added for a non-empty body. setMissing keeps any value already set
        // on the request.
        if (body !is HttpBody.Empty) {
            headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
    }
}

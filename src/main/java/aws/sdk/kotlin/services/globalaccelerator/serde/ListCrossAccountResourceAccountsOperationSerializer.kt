/*
 * Turns a list-cross-account-resource-accounts request into an HTTP POST to the root path. The
 * input's fields are never read, so the request goes out with no body and no Content-Type header.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.ListCrossAccountResourceAccountsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListCrossAccountResourceAccountsOperationSerializer : HttpSerializer.NonStreaming<ListCrossAccountResourceAccountsRequest> {
    override fun serialize(context: ExecutionContext, input: ListCrossAccountResourceAccountsRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url.path.encoded = "/"
    }
}

package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.ListCrossAccountResourcesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListCrossAccountResourcesOperationDeserializer : HttpDeserializer.NonStreaming<ListCrossAccountResourcesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListCrossAccountResourcesResponse {
        // Any non-success status throws here, since the error function returns Nothing, so the
        // builder below is only reached for successful responses.
        if (!call.response.status.isSuccess()) throwListCrossAccountResourcesError(context, call, payload)
        val builder = ListCrossAccountResourcesResponse.Builder()
        payload?.let { deserializeListCrossAccountResourcesOperationBody(builder, it) }
        // This runs on every successful response, including one with a null payload whose fields
        // stay unset.
        builder.correctErrors()
        return builder.build()
    }
}

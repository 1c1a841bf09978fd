package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.ListCustomRoutingAcceleratorsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListCustomRoutingAcceleratorsOperationDeserializer : HttpDeserializer.NonStreaming<ListCustomRoutingAcceleratorsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListCustomRoutingAcceleratorsResponse {
        // An error status throws before any builder is created, because the error function never
        // returns.
        if (!call.response.status.isSuccess()) throwListCustomRoutingAcceleratorsError(context, call, payload)
        val builder = ListCustomRoutingAcceleratorsResponse.Builder()
        // A null payload skips body parsing and leaves every response field unset.
        payload?.let { deserializeListCustomRoutingAcceleratorsOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

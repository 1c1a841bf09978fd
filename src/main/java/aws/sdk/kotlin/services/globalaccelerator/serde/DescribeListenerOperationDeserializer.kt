package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.DescribeListenerResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DescribeListenerOperationDeserializer : HttpDeserializer.NonStreaming<DescribeListenerResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeListenerResponse {
        val builder = DescribeListenerResponse.Builder()
        // A non-success status always throws here, so the body is never parsed into a response for
        // an error.
        if (!call.response.status.isSuccess()) {
            throwDescribeListenerError(context, call, payload)
        }
        // With no payload the builder keeps its defaults, and correctErrors still runs before
        // build.
        if (payload != null) deserializeDescribeListenerOperationBody(builder, payload)

        builder.correctErrors()
        return builder.build()
    }
}

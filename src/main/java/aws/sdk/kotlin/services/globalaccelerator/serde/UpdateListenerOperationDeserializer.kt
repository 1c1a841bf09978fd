package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.UpdateListenerResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateListenerOperationDeserializer : HttpDeserializer.NonStreaming<UpdateListenerResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateListenerResponse {
        val response = call.response
        // Any non-success status is passed to throwUpdateListenerError before the body is parsed.
        if (!response.status.isSuccess()) {
            throwUpdateListenerError(context, call, payload)
        }

        val builder = UpdateListenerResponse.Builder()
        // With no payload, the builder keeps its default values.
        if (payload != null) {
            deserializeUpdateListenerOperationBody(builder, payload)
        }
        // correctErrors runs after the body is read, so it sees every field the parsing set.
        builder.correctErrors()
        return builder.build()
    }
}

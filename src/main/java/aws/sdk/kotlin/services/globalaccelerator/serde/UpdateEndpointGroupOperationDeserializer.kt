package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.UpdateEndpointGroupResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateEndpointGroupOperationDeserializer : HttpDeserializer.NonStreaming<UpdateEndpointGroupResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateEndpointGroupResponse {
        // Any non-success status takes the error path, so a successful response is never built
        // from an error body.
        if (!call.response.status.isSuccess()) throw throwUpdateEndpointGroupError(context, call, payload)

        val builder = UpdateEndpointGroupResponse.Builder()
        // A null payload gives a response with no fields set.
        if (payload != null) {
            deserializeUpdateEndpointGroupOperationBody(builder, payload)
        }
        return builder.apply {
            // correctErrors runs before build().
            correctErrors()
        }.build()
    }
}

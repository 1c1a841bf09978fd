package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.UpdateCustomRoutingAcceleratorAttributesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateCustomRoutingAcceleratorAttributesOperationDeserializer : HttpDeserializer.NonStreaming<UpdateCustomRoutingAcceleratorAttributesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateCustomRoutingAcceleratorAttributesResponse {
        val response = call.response
        // A non-success status goes to the error handler before any body is parsed.
        if (!response.status.isSuccess()) throwUpdateCustomRoutingAcceleratorAttributesError(context, call, payload)
        val builder = UpdateCustomRoutingAcceleratorAttributesResponse.Builder()
        // With no payload, the builder keeps its defaults and still reaches build.
        if (payload != null)
            deserializeUpdateCustomRoutingAcceleratorAttributesOperationBody(builder, payload)
        // Runs after body parsing so it sees whatever the payload set.
        builder.correctErrors()
        return builder.build()
    }
}

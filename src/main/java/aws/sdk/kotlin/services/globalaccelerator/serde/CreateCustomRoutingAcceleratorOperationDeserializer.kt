package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.CreateCustomRoutingAcceleratorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateCustomRoutingAcceleratorOperationDeserializer : HttpDeserializer.NonStreaming<CreateCustomRoutingAcceleratorResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateCustomRoutingAcceleratorResponse {
        // Non-success statuses go to the error path before any response builder is created.
        if (!call.response.status.isSuccess()) throwCreateCustomRoutingAcceleratorError(context, call, payload)
        val builder = CreateCustomRoutingAcceleratorResponse.Builder()
        // With a null payload the builder keeps its defaults.
        if (payload != null) deserializeCreateCustomRoutingAcceleratorOperationBody(builder, payload)
        // This runs after body parsing, so it applies whether or not a payload was read.
        builder.correctErrors()
        return builder.build()
    }
}

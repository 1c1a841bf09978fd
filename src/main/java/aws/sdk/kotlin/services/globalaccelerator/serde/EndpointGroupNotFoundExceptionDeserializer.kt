package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.EndpointGroupNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns an HTTP error response into EndpointGroupNotFoundException.
 */
class EndpointGroupNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<EndpointGroupNotFoundException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): EndpointGroupNotFoundException {
        val builder = EndpointGroupNotFoundException.Builder()
        // With no payload the body isn't parsed, and the exception is built with its message
        // unset.
        payload?.also { deserializeEndpointGroupNotFoundExceptionError(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

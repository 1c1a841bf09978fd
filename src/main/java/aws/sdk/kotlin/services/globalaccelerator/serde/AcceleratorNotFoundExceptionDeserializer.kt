package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.AcceleratorNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns an HTTP error response into AcceleratorNotFoundException.
 */
class AcceleratorNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<AcceleratorNotFoundException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AcceleratorNotFoundException {
        val builder = AcceleratorNotFoundException.Builder()
        // With no payload the body isn't parsed, and the exception is built with its message
        // unset.
        payload?.also { deserializeAcceleratorNotFoundExceptionError(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.ListenerNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns an HTTP error response into ListenerNotFoundException.
 */
class ListenerNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<ListenerNotFoundException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListenerNotFoundException {
        val builder = ListenerNotFoundException.Builder()
        // With no payload the body isn't parsed, and the exception is built with its message
        // unset.
        payload?.also { deserializeListenerNotFoundExceptionError(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.AttachmentNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns an HTTP error response into AttachmentNotFoundException.
 */
class AttachmentNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<AttachmentNotFoundException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AttachmentNotFoundException {
        val httpResponse = call.response
        val builder = AttachmentNotFoundException.Builder()
        // With no payload the body isn't parsed, and the exception is built with its message
        // unset.
        payload?.also { deserializeAttachmentNotFoundExceptionError(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

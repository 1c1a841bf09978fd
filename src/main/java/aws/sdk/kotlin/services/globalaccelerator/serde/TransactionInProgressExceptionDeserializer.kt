package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.TransactionInProgressException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns an HTTP error response into TransactionInProgressException.
 */
class TransactionInProgressExceptionDeserializer : HttpDeserializer.NonStreaming<TransactionInProgressException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): TransactionInProgressException {
        val builder = TransactionInProgressException.Builder()
        // With no payload the body isn't parsed, and the exception is built with its message
        // unset.
        payload?.also { deserializeTransactionInProgressExceptionError(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

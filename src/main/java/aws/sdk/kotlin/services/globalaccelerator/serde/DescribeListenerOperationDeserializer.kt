/*
 * Turns the HTTP response of the DescribeListener call into a DescribeListenerResponse or a thrown
 * exception. deserialize checks the status first and hands any non-success response to
 * throwDescribeListenerError, which returns Nothing and so always throws. On success,
 * deserializeDescribeListenerOperationBody reads the JSON body into the shared builder, and only
 * then is the builder corrected and built. On the error path, the error code picks one of three
 * specific exception deserializers; any other code gives a generic GlobalAcceleratorException.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.DescribeListenerResponse
import aws.sdk.kotlin.services.globalaccelerator.model.GlobalAcceleratorException
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class DescribeListenerOperationDeserializer : HttpDeserializer.NonStreaming<DescribeListenerResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeListenerResponse {
        val builder = DescribeListenerResponse.Builder()
        // The error path must run before body parsing, because a failed response's body holds
        // error details rather than a listener.
        if (!call.response.status.isSuccess()) {
            throwDescribeListenerError(context, call, payload)
        }
        // A null payload leaves the builder untouched, so the built response has no listener.
        if (payload != null) deserializeDescribeListenerOperationBody(builder, payload)

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDescribeListenerError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copy rebuilds the response around the given payload bytes, and that copy is what the
    // error deserializers and the metadata calls receive.
    val wrappedCall = call.copy(response = call.response.withPayload(payload))
    // If the error body cannot be parsed, a generic exception is thrown with the parse failure as
    // its cause, and metadata is attached with null error details.
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw GlobalAcceleratorException("Failed to parse response as 'awsJson1_1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

        // The when has no else branch, so an unknown or null code falls through to the generic
        // exception built from the parsed message.
        when (errorDetails.code) {
            "ListenerNotFoundException" -> {
                val deserializer = ListenerNotFoundExceptionDeserializer()
                val ex = deserializer.deserialize(context, wrappedCall, payload)
                setAseErrorMetadata(ex, wrappedCall.response, errorDetails)
                throw ex
            }
            "InvalidArgumentException" -> {
                val deserializer = InvalidArgumentExceptionDeserializer()
                val ex = deserializer.deserialize(context, wrappedCall, payload)
                setAseErrorMetadata(ex, wrappedCall.response, errorDetails)
                throw ex
            }
            "InternalServiceErrorException" -> {
                val deserializer = InternalServiceErrorExceptionDeserializer()
                val ex = deserializer.deserialize(context, wrappedCall, payload)
                setAseErrorMetadata(ex, wrappedCall.response, errorDetails)
                throw ex
            }
        }
    val ex = GlobalAcceleratorException(errorDetails.message)
    setAseErrorMetadata(ex, wrappedCall.response, errorDetails)
    throw ex
}

internal fun deserializeDescribeListenerOperationBody(builder: DescribeListenerResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Only the Listener key is described, so only its index is matched in the loop below.
    val LISTENER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Listener"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LISTENER_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null; unknown keys are skipped, so for
        // {"Listener":{...},"Extra":1} the listener is set and Extra is ignored.
        loop@while (true) {
            when(findNextFieldIndex()) {
                LISTENER_DESCRIPTOR.index -> builder.listener = deserializeListenerDocument(deserializer)

                null -> break@loop
                else -> skipValue()
            }
        }

    }
}

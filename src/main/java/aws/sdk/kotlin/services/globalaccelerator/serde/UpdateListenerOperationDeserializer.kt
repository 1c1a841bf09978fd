/*
 * Turns the HTTP response of an UpdateListener call into either an UpdateListenerResponse or a
 * thrown exception. The class's deserialize checks the status first. On a failure status it hands
 * off to throwUpdateListenerError, which reads the error code and picks a matching exception
 * deserializer. On success it fills a response builder from the JSON body through
 * deserializeUpdateListenerOperationBody.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.GlobalAcceleratorException
import aws.sdk.kotlin.services.globalaccelerator.model.UpdateListenerResponse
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

class UpdateListenerOperationDeserializer : HttpDeserializer.NonStreaming<UpdateListenerResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateListenerResponse {
        // Any non-success status ends here, because throwUpdateListenerError returns Nothing and
        // always throws.
        if (!call.response.status.isSuccess()) {
            throwUpdateListenerError(context, call, payload)
        }

        val builder = UpdateListenerResponse.Builder()
        // A null payload yields a response built with no listener set.
        if (payload != null) {
            deserializeUpdateListenerOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdateListenerError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val response = call.response.withPayload(payload)
    // The copied call carries the payload-backed response, so each error deserializer below can
    // read the body again.
    val unwrappedCall = call.copy(response = response)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body itself cannot be parsed, a generic exception is thrown with response
        // metadata but no parsed error details.
        throw GlobalAcceleratorException("Failed to parse response as 'awsJson1_1' error", ex)
            .apply { setAseErrorMetadata(this, unwrappedCall.response, null) }
    }

    // Codes not listed fall back to a generic GlobalAcceleratorException that carries the parsed
    // message.
    val ex = when (errorDetails.code) {
        "InternalServiceErrorException" -> InternalServiceErrorExceptionDeserializer().deserialize(context, unwrappedCall, payload)
        "InvalidArgumentException" -> InvalidArgumentExceptionDeserializer().deserialize(context, unwrappedCall, payload)
        "InvalidPortRangeException" -> InvalidPortRangeExceptionDeserializer().deserialize(context, unwrappedCall, payload)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, unwrappedCall, payload)
        "ListenerNotFoundException" -> ListenerNotFoundExceptionDeserializer().deserialize(context, unwrappedCall, payload)
        else -> GlobalAcceleratorException(errorDetails.message)
    }

    setAseErrorMetadata(ex, response, errorDetails)
    throw ex
}

internal fun deserializeUpdateListenerOperationBody(builder: UpdateListenerResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val LISTENER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Listener"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LISTENER_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read in any order until findNextFieldIndex returns null, and unrecognised
        // keys are skipped, so extra fields in the body do not fail parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                LISTENER_DESCRIPTOR.index -> builder.listener = deserializeListenerDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

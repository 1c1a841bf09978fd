/*
 * Turns the HTTP response of the cross-account attachment update call into either a response
 * object or a thrown exception. deserialize checks the status first: a non-success status goes to
 * throwUpdateCrossAccountAttachmentError, which never returns. On success it fills a builder from
 * the JSON body through deserializeUpdateCrossAccountAttachmentOperationBody, then calls
 * correctErrors and build. The error path reads the error code and message with
 * RestJsonErrorDeserializer and maps known codes to their own exception types.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.GlobalAcceleratorException
import aws.sdk.kotlin.services.globalaccelerator.model.UpdateCrossAccountAttachmentResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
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

class UpdateCrossAccountAttachmentOperationDeserializer : HttpDeserializer.NonStreaming<UpdateCrossAccountAttachmentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateCrossAccountAttachmentResponse {
        // The throw function returns Nothing, so the lines below run only for a success status.
        if (!call.response.status.isSuccess()) throwUpdateCrossAccountAttachmentError(context, call, payload)
        val builder = UpdateCrossAccountAttachmentResponse.Builder()
        // A null payload leaves the builder empty, and correctErrors still runs on it before
        // build.
        payload?.let { deserializeUpdateCrossAccountAttachmentOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdateCrossAccountAttachmentError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copied call carries the already-read payload, so the per-error deserializers and the
    // metadata see the same body bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw GlobalAcceleratorException("Failed to parse response as 'awsJson1_1' error", ex)
            .also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }

    // For example, code "LimitExceededException" yields its typed exception, while any unlisted
    // code falls to a generic exception carrying the parsed message.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AttachmentNotFoundException" -> AttachmentNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServiceErrorException" -> InternalServiceErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidArgumentException" -> InvalidArgumentExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TransactionInProgressException" -> TransactionInProgressExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> GlobalAcceleratorException(errorDetails.message)
    }
    // Metadata is attached to typed and generic exceptions alike before throwing.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeUpdateCrossAccountAttachmentOperationBody(builder: UpdateCrossAccountAttachmentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CROSSACCOUNTATTACHMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CrossAccountAttachment"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CROSSACCOUNTATTACHMENT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null at the end of the object, and
        // unknown keys are skipped, so extra fields in the body do not cause a failure.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested attachment object is decoded by deserializeAttachmentDocument on the
                // same deserializer, which continues from the current position.
                CROSSACCOUNTATTACHMENT_DESCRIPTOR.index -> builder.crossAccountAttachment = deserializeAttachmentDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

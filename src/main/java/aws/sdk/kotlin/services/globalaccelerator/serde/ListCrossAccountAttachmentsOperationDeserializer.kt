/*
 * Turns the HTTP reply of the ListCrossAccountAttachments call into either a response object or a
 * thrown exception. deserialize checks the status first. A non-success status goes to
 * throwListCrossAccountAttachmentsError, which never returns, so the body parser only ever sees
 * success payloads. The body parser fills one shared builder with the attachment list and the
 * paging token, and deserialize then runs correctErrors on that builder and builds it.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.Attachment
import aws.sdk.kotlin.services.globalaccelerator.model.GlobalAcceleratorException
import aws.sdk.kotlin.services.globalaccelerator.model.ListCrossAccountAttachmentsResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ListCrossAccountAttachmentsOperationDeserializer : HttpDeserializer.NonStreaming<ListCrossAccountAttachmentsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListCrossAccountAttachmentsResponse {
        // Error statuses leave here by exception. A success with a null payload still yields a
        // response, but the body parser never touches its builder.
        if (!call.response.status.isSuccess()) throwListCrossAccountAttachmentsError(context, call, payload)
        val builder = ListCrossAccountAttachmentsResponse.Builder()
        payload?.let { deserializeListCrossAccountAttachmentsOperationBody(builder, it) }
        // This runs even when nothing was parsed, so every built response has passed through
        // correctErrors first.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListCrossAccountAttachmentsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is put back onto the response, and a copy of the call carries it, so the
    // per-error deserializers receive a call whose response holds these bytes.
    val response = call.response.withPayload(payload)
    val unwrappedCall = call.copy(response = response)
    // If the error envelope itself can't be parsed, a generic service exception wrapping the cause
    // is thrown, with metadata from the response but no parsed error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw GlobalAcceleratorException("Failed to parse response as 'awsJson1_1' error", ex)
            .apply { setAseErrorMetadata(this, unwrappedCall.response, null) }
    }

    // The parsed error code picks one of four modeled exceptions. Any other code falls back to a
    // generic exception that carries the server's message.
    val ex = when (errorDetails.code) {
        "InvalidArgumentException" -> InvalidArgumentExceptionDeserializer().deserialize(context, unwrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, unwrappedCall, payload)
        "InternalServiceErrorException" -> InternalServiceErrorExceptionDeserializer().deserialize(context, unwrappedCall, payload)
        "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer().deserialize(context, unwrappedCall, payload)
        else -> GlobalAcceleratorException(errorDetails.message)
    }

    // Metadata is attached only after the exception is chosen, so modeled and fallback exceptions
    // both get the response and the parsed details.
    setAseErrorMetadata(ex, response, errorDetails)
    throw ex
}

internal fun deserializeListCrossAccountAttachmentsOperationBody(builder: ListCrossAccountAttachmentsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on each call. Their indexes are what findNextFieldIndex returns,
    // which is how each when branch matches its JSON key.
    val CROSSACCOUNTATTACHMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CrossAccountAttachments"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CROSSACCOUNTATTACHMENTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys are read until the object ends, which shows up as a null index. Keys missing from
        // the descriptor are skipped, so extra fields from the server don't stop parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CROSSACCOUNTATTACHMENTS_DESCRIPTOR.index -> builder.crossAccountAttachments =
                    deserializer.deserializeList(CROSSACCOUNTATTACHMENTS_DESCRIPTOR) {
                        val col0 = mutableListOf<Attachment>()
                        while (hasNextElement()) {
                            // A JSON null inside the array is rejected rather than stored. For
                            // example, [{...}, null] parses the first element and then throws on
                            // the second.
                            val el0 = if (nextHasValue()) { deserializeAttachmentDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'CrossAccountAttachments'.") }
                            col0.add(el0)
                        }
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/*
 * Turns the HTTP reply of ListCrossAccountResourceAccounts into a response holding the resource
 * owner account ID list, or throws. The order of steps is fixed: a status check, then an error
 * dispatch that never returns, then body parsing into a builder that is passed through
 * correctErrors and built. Only success replies reach the body parser. A success with no payload
 * yields a response whose list was never set.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.GlobalAcceleratorException
import aws.sdk.kotlin.services.globalaccelerator.model.ListCrossAccountResourceAccountsResponse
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

class ListCrossAccountResourceAccountsOperationDeserializer : HttpDeserializer.NonStreaming<ListCrossAccountResourceAccountsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListCrossAccountResourceAccountsResponse {
        // throwListCrossAccountResourceAccountsError returns Nothing, so control never falls
        // through to the builder on an error status.
        if (!call.response.status.isSuccess()) {
            throwListCrossAccountResourceAccountsError(context, call, payload)
        }
        val builder = ListCrossAccountResourceAccountsResponse.Builder()
        // A null payload skips parsing entirely rather than parsing empty input, and the builder
        // is still corrected and built below.
        if (payload != null) {
            deserializeListCrossAccountResourceAccountsOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListCrossAccountResourceAccountsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val response = call.response.withPayload(payload)
    // The copied call carries the response with its payload put back, and both the modeled-error
    // deserializers and the metadata step use it.
    val unwrappedCall = call.copy(response = response)
    val errorDetails = try {
        // A failure to parse the error envelope is wrapped in a generic service exception. That
        // exception gets response metadata but no error details, since none were read.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw GlobalAcceleratorException("Failed to parse response as 'awsJson1_1' error", ex)
            .apply { setAseErrorMetadata(this, unwrappedCall.response, null) }
    }

    // Only two error codes map to modeled exceptions here. Any other code, for example
    // InvalidArgumentException, becomes a generic exception carrying the server's message.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, unwrappedCall, payload)
        "InternalServiceErrorException" -> InternalServiceErrorExceptionDeserializer().deserialize(context, unwrappedCall, payload)
        else -> GlobalAcceleratorException(errorDetails.message)
    }

    // Attaching metadata after the when means every exception thrown on this path, modeled or
    // generic, carries the response and the parsed details.
    setAseErrorMetadata(ex, response, errorDetails)
    throw ex
}

internal fun deserializeListCrossAccountResourceAccountsOperationBody(builder: ListCrossAccountResourceAccountsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // A single descriptor covers the one known field. Its index is what the when below compares
    // against the result of findNextFieldIndex.
    val RESOURCEOWNERAWSACCOUNTIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ResourceOwnerAwsAccountIds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESOURCEOWNERAWSACCOUNTIDS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends when findNextFieldIndex returns null at the end of the object. Any other
        // unknown key is skipped with skipValue, so extra fields are tolerated.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                RESOURCEOWNERAWSACCOUNTIDS_DESCRIPTOR.index -> builder.resourceOwnerAwsAccountIds =
                    deserializer.deserializeList(RESOURCEOWNERAWSACCOUNTIDS_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // Each array element must be a non-null string. For example, ["111",
                            // null] adds "111" and then throws a DeserializationException on the
                            // null, so no partial list reaches the builder.
                            val el0 = if (nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'ResourceOwnerAwsAccountIds'.") }
                            col0.add(el0)
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/*
 * Turns the HTTP response of the list-custom-routing-accelerators call into either a response
 * object or a thrown service exception. The class checks the status and sends failures to the
 * error function. That function parses the error code, builds one of three specific exceptions or
 * a generic one, and attaches metadata to the result. Successful bodies go to the body function,
 * which copies the accelerator list and the paging token into the builder. The class then corrects
 * and builds the response.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.CustomRoutingAccelerator
import aws.sdk.kotlin.services.globalaccelerator.model.GlobalAcceleratorException
import aws.sdk.kotlin.services.globalaccelerator.model.ListCustomRoutingAcceleratorsResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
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

internal class ListCustomRoutingAcceleratorsOperationDeserializer : HttpDeserializer.NonStreaming<ListCustomRoutingAcceleratorsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListCustomRoutingAcceleratorsResponse {
        // The error function returns Nothing, so the builder steps run only for success statuses.
        if (!call.response.status.isSuccess()) throwListCustomRoutingAcceleratorsError(context, call, payload)
        val builder = ListCustomRoutingAcceleratorsResponse.Builder()
        // With no payload nothing is parsed, and the response is built from an untouched builder.
        payload?.let { deserializeListCustomRoutingAcceleratorsOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListCustomRoutingAcceleratorsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt around the payload bytes and placed in a copy of the call, which is
    // what the per-code deserializers read.
    val response = call.response.withPayload(payload)
    val unwrappedCall = call.copy(response = response)
    val errorDetails = try {
        // The error code and message come from the original response headers together with the
        // payload.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A body or headers that cannot be parsed become a generic exception. It carries the parse
        // failure as its cause and gets metadata with no error details.
        throw GlobalAcceleratorException("Failed to parse response as 'awsJson1_1' error", ex)
            .apply { setAseErrorMetadata(this, unwrappedCall.response, null) }
    }

    // Only three codes get specific types here. Any other code, such as "AccessDeniedException",
    // ends in the generic exception carrying the server's message.
    val ex = when (errorDetails.code) {
        "InternalServiceErrorException" -> InternalServiceErrorExceptionDeserializer().deserialize(context, unwrappedCall, payload)
        "InvalidArgumentException" -> InvalidArgumentExceptionDeserializer().deserialize(context, unwrappedCall, payload)
        "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer().deserialize(context, unwrappedCall, payload)
        else -> GlobalAcceleratorException(errorDetails.message)
    }

    // Metadata is attached to the exception from whichever branch built it, just before it is
    // thrown.
    setAseErrorMetadata(ex, response, errorDetails)
    throw ex
}

internal fun deserializeListCustomRoutingAcceleratorsOperationBody(builder: ListCustomRoutingAcceleratorsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ACCELERATORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Accelerators"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCELERATORS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Loops over the object's keys until findNextFieldIndex returns null at the end of the
        // object. Unlisted keys are skipped rather than failing the parse.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ACCELERATORS_DESCRIPTOR.index -> builder.accelerators =
                    deserializer.deserializeList(ACCELERATORS_DESCRIPTOR) {
                        val col0 = mutableListOf<CustomRoutingAccelerator>()
                        while (hasNextElement()) {
                            // A null entry fails the whole response instead of being skipped, so
                            // the accelerator list never holds nulls.
                            val el0 = if (nextHasValue()) { deserializeCustomRoutingAcceleratorDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'Accelerators'.") }
                            col0.add(el0)
                        }
                        col0
                    }
                // NextToken is assigned only when its key appears in the body. When it is absent,
                // the builder's value is left untouched.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

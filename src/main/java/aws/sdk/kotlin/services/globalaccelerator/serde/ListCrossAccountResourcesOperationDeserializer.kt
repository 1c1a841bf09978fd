/*
 * Turns the HTTP response of the list-cross-account-resources call into either a response object
 * or a thrown service exception. The deserializer class checks the status first. On failure it
 * hands the call to the error function, which reads the error code from the headers and JSON body
 * and picks a matching exception deserializer. On success the body function fills a builder field
 * by field from the JSON object. The class then runs correctErrors and build on that builder, so
 * body parsing finishes before the object is built.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.CrossAccountResource
import aws.sdk.kotlin.services.globalaccelerator.model.GlobalAcceleratorException
import aws.sdk.kotlin.services.globalaccelerator.model.ListCrossAccountResourcesResponse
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

internal class ListCrossAccountResourcesOperationDeserializer : HttpDeserializer.NonStreaming<ListCrossAccountResourcesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListCrossAccountResourcesResponse {
        // The error function returns Nothing, so the builder steps below are reached only for
        // success statuses.
        if (!call.response.status.isSuccess()) throwListCrossAccountResourcesError(context, call, payload)
        val builder = ListCrossAccountResourcesResponse.Builder()
        // A null payload skips parsing but still goes through correctErrors and build, so a
        // missing body yields a response object rather than an error.
        payload?.let { deserializeListCrossAccountResourcesOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListCrossAccountResourcesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Pairs the response with the bytes already read. A copy of the call carries that response to
    // the per-code deserializers and the metadata step below.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the headers or body cannot be parsed as an error at all, a generic exception is thrown
    // instead. It wraps the parse failure as its cause and gets metadata with no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = GlobalAcceleratorException("Failed to parse response as 'awsJson1_1' error", ex)
        err.setAseErrorMetadata(wrappedCall.response, null)
        throw err
    }
    // Each listed code maps to its own exception type; for example "AccessDeniedException" goes to
    // AccessDeniedExceptionDeserializer. A code not in this list falls back to the generic
    // exception carrying the server's message.
    val err: GlobalAcceleratorException = when (errorDetails.code) {
        "InvalidArgumentException" -> InvalidArgumentExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServiceErrorException" -> InternalServiceErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AcceleratorNotFoundException" -> AcceleratorNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> GlobalAcceleratorException(errorDetails.message)
    }
    // Metadata is set after the exception is built, whichever branch built it, so every exception
    // thrown here carries the response and the parsed details.
    err.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw err
}

internal fun deserializeListCrossAccountResourcesOperationBody(builder: ListCrossAccountResourcesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on each call. Registering them in OBJ_DESCRIPTOR gives each one
    // the index that findNextFieldIndex returns for its JSON key.
    val CROSSACCOUNTRESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CrossAccountResources"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CROSSACCOUNTRESOURCES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads keys until findNextFieldIndex returns null at the end of the object. Keys not
        // listed here are skipped rather than failing the parse.
        loop@while(true) {
            when (findNextFieldIndex()) {
                CROSSACCOUNTRESOURCES_DESCRIPTOR.index -> builder.crossAccountResources =
                    deserializer.deserializeList(CROSSACCOUNTRESOURCES_DESCRIPTOR) {
                        val col0 = mutableListOf<CrossAccountResource>()
                        while (hasNextElement()) {
                            // A null element inside the list is not dropped. It aborts the whole
                            // response with a DeserializationException, so the list never holds
                            // nulls.
                            val el0 = if (nextHasValue()) {
                                deserializeCrossAccountResourceDocument(deserializer)
                            } else throw DeserializationException("Invalid server response, missing required field from 'CrossAccountResources'.")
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

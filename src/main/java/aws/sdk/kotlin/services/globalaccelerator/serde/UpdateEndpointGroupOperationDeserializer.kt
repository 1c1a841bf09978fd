/*
 * Turns the HTTP reply to an UpdateEndpointGroup call into either an UpdateEndpointGroupResponse
 * or a thrown exception. deserialize checks the status first: on failure, control goes to
 * throwUpdateEndpointGroupError, which reads the error code and hands the call to a per-error
 * deserializer. On success, deserializeUpdateEndpointGroupOperationBody fills the builder from the
 * JSON body.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.GlobalAcceleratorException
import aws.sdk.kotlin.services.globalaccelerator.model.UpdateEndpointGroupResponse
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

class UpdateEndpointGroupOperationDeserializer : HttpDeserializer.NonStreaming<UpdateEndpointGroupResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateEndpointGroupResponse {
        // throwUpdateEndpointGroupError returns Nothing, so the builder code below runs only for
        // successful statuses.
        if (!call.response.status.isSuccess()) throwUpdateEndpointGroupError(context, call, payload)

        val builder = UpdateEndpointGroupResponse.Builder()
        // With a null payload the builder stays empty, and a response with no endpoint group is
        // still built and returned.
        if (payload != null) {
            deserializeUpdateEndpointGroupOperationBody(builder, payload)
        }
        return builder.apply {
            correctErrors()
        }.build()
    }
}

internal fun throwUpdateEndpointGroupError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read into bytes, so it is attached again to a copied call that
    // the per-error deserializers can read.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = GlobalAcceleratorException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // The error code picks the matching typed exception; an unrecognised code falls back to a
    // generic exception carrying only the parsed message.
    val e = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidArgumentException" -> InvalidArgumentExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServiceErrorException" -> InternalServiceErrorExceptionDeserializer().deserialize(
            context,
            wrappedCall,
            payload
        )
        "EndpointGroupNotFoundException" -> EndpointGroupNotFoundExceptionDeserializer().deserialize(
            context,
            wrappedCall,
            payload
        )
        else -> GlobalAcceleratorException(errorDetails.message)
    }
    // Metadata is attached in every branch before the throw, so each typed and generic error
    // carries the response and the parsed details.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeUpdateEndpointGroupOperationBody(builder: UpdateEndpointGroupResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ENDPOINTGROUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EndpointGroup"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDPOINTGROUP_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop reads fields until findNextFieldIndex returns null at the end of the object;
        // unknown fields are skipped, so extra keys in the reply do not cause a failure.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ENDPOINTGROUP_DESCRIPTOR.index -> builder.endpointGroup = deserializeEndpointGroupDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

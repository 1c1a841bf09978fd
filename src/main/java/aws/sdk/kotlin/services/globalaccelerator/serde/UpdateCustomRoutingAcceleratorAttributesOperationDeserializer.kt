/*
 * Turns the HTTP result of the UpdateCustomRoutingAcceleratorAttributes operation into either a
 * response object or a thrown exception. The deserializer class checks the status first. On
 * failure, control passes to the error function, which never returns. On success, any JSON body is
 * read field by field into a builder, which is then corrected and built. The error path takes the
 * error code from the headers and payload and picks a matching exception deserializer by that
 * code.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.GlobalAcceleratorException
import aws.sdk.kotlin.services.globalaccelerator.model.UpdateCustomRoutingAcceleratorAttributesResponse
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

internal class UpdateCustomRoutingAcceleratorAttributesOperationDeserializer : HttpDeserializer.NonStreaming<UpdateCustomRoutingAcceleratorAttributesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateCustomRoutingAcceleratorAttributesResponse {
        // A failing status ends here because the error function returns Nothing, so the builder
        // steps below run only for successful responses.
        if (!call.response.status.isSuccess()) throwUpdateCustomRoutingAcceleratorAttributesError(context, call, payload)
        val builder = UpdateCustomRoutingAcceleratorAttributesResponse.Builder()
        // With a null payload the builder stays empty and acceleratorAttributes is left unset
        // before correctErrors fills what it can.
        if (payload != null)
            deserializeUpdateCustomRoutingAcceleratorAttributesOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdateCustomRoutingAcceleratorAttributesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val response = call.response.withPayload(payload)
    // The response is rebuilt with the payload bytes and the call is copied around it, so the
    // exception deserializers below receive a call carrying this body.
    val unwrappedCall = call.copy(response = response)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An unparseable error body still yields a typed exception that keeps the cause, with
        // metadata taken from the response and no error details.
        throw GlobalAcceleratorException("Failed to parse response as 'awsJson1_1' error", ex)
            .apply { setAseErrorMetadata(this, unwrappedCall.response, null) }
    }

    // Any code not listed, such as "ThrottlingException", falls to a generic exception holding
    // only the parsed message.
    val ex = when (errorDetails.code) {
        "AcceleratorNotFoundException" -> AcceleratorNotFoundExceptionDeserializer().deserialize(context, unwrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, unwrappedCall, payload)
        "InternalServiceErrorException" -> InternalServiceErrorExceptionDeserializer().deserialize(context, unwrappedCall, payload)
        "InvalidArgumentException" -> InvalidArgumentExceptionDeserializer().deserialize(context, unwrappedCall, payload)
        else -> GlobalAcceleratorException(errorDetails.message)
    }

    setAseErrorMetadata(ex, response, errorDetails)
    throw ex
}

internal fun deserializeUpdateCustomRoutingAcceleratorAttributesOperationBody(builder: UpdateCustomRoutingAcceleratorAttributesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ACCELERATORATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AcceleratorAttributes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCELERATORATTRIBUTES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop runs until findNextFieldIndex returns null at the end of the object, and keys
        // outside the descriptor are skipped rather than failing the parse.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ACCELERATORATTRIBUTES_DESCRIPTOR.index -> builder.acceleratorAttributes = deserializeCustomRoutingAcceleratorAttributesDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

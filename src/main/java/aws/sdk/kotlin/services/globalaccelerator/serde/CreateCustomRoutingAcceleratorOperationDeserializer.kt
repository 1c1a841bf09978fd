/*
 * Turns the HTTP response for creating a custom routing accelerator into a response object, or
 * throws an exception. deserialize checks the status first. A non-success status goes to the throw
 * function, which reads the error code and picks a matching exception deserializer. A success
 * reads the JSON body into a builder, and the body parser keeps only the Accelerator member.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.CreateCustomRoutingAcceleratorResponse
import aws.sdk.kotlin.services.globalaccelerator.model.GlobalAcceleratorException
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

internal class CreateCustomRoutingAcceleratorOperationDeserializer : HttpDeserializer.NonStreaming<CreateCustomRoutingAcceleratorResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateCustomRoutingAcceleratorResponse {
        // The throw function returns Nothing, so the lines below run only for success statuses.
        if (!call.response.status.isSuccess()) throwCreateCustomRoutingAcceleratorError(context, call, payload)
        val builder = CreateCustomRoutingAcceleratorResponse.Builder()
        // A missing payload leaves every builder property at its default and skips parsing.
        if (payload != null) deserializeCreateCustomRoutingAcceleratorOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCreateCustomRoutingAcceleratorError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copy of the call, and that copy is what the specific exception
    // deserializers and the metadata setter receive.
    val response = call.response.withPayload(payload)
    val unwrappedCall = call.copy(response = response)
    // If the error body or headers cannot be parsed, a generic GlobalAcceleratorException is
    // thrown with the parse failure as its cause and no error details in its metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw GlobalAcceleratorException("Failed to parse response as 'awsJson1_1' error", ex)
            .apply { setAseErrorMetadata(this, unwrappedCall.response, null) }
    }

    // The code must match one of these names exactly. Any other code, for example
    // "ThrottlingException", becomes a generic exception that carries only the parsed message.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, unwrappedCall, payload)
        "InternalServiceErrorException" -> InternalServiceErrorExceptionDeserializer().deserialize(context, unwrappedCall, payload)
        "InvalidArgumentException" -> InvalidArgumentExceptionDeserializer().deserialize(context, unwrappedCall, payload)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, unwrappedCall, payload)
        else -> GlobalAcceleratorException(errorDetails.message)
    }

    // Metadata is set on every branch, including the specific exception types, before the throw.
    setAseErrorMetadata(ex, response, errorDetails)
    throw ex
}

internal fun deserializeCreateCustomRoutingAcceleratorOperationBody(builder: CreateCustomRoutingAcceleratorResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ACCELERATOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Accelerator"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCELERATOR_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop reads members until findNextFieldIndex returns null. Unknown keys are skipped,
        // so extra members in a response do not stop parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The nested accelerator object is parsed by
                // deserializeCustomRoutingAcceleratorDocument using the same deserializer.
                ACCELERATOR_DESCRIPTOR.index -> builder.accelerator = deserializeCustomRoutingAcceleratorDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/*
 * Turns the JSON body of an error response into an InvalidNextTokenException. The public
 * deserializer creates a builder, passes any payload to the internal function that fills that
 * builder from the JSON object, then corrects and builds it; Message is the only value read from
 * the body.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.InvalidNextTokenException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class InvalidNextTokenExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidNextTokenException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidNextTokenException {
        val builder = InvalidNextTokenException.Builder()
        // A null payload skips parsing entirely, so the exception is still built, just with nothing
        // taken from the payload.
        payload?.let { deserializeInvalidNextTokenExceptionError(builder, it) }
        // correctErrors runs before build on both paths, including when no payload was given.
        return builder.correctErrors().build()
    }
}

/**
 * Fills the caller's builder in place and returns nothing, so building the exception stays with
 * the caller.
 */
internal fun deserializeInvalidNextTokenExceptionError(builder: InvalidNextTokenException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Message is the only mapped key: for {"Message":"bad","Code":1} the builder gets message
    // "bad" and Code is skipped.
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(messageDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            // A null index means the object has no more fields and ends the loop; a repeated
            // Message key overwrites the value set earlier.
            when (findNextFieldIndex()) {
                messageDescriptor.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

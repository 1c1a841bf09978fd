/*
 * Turns the JSON body of an error response into a LimitExceededException. The public deserializer
 * makes a builder, lets the internal function fill it from any payload's JSON object, then
 * corrects and builds the result; the body's Message is the only value it keeps.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.LimitExceededException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class LimitExceededExceptionDeserializer : HttpDeserializer.NonStreaming<LimitExceededException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): LimitExceededException {
        val builder = LimitExceededException.Builder()
        // A null payload skips parsing entirely, so the exception is still built, just with nothing
        // taken from the payload.
        payload?.let { deserializeLimitExceededExceptionError(builder, it) }
        // correctErrors runs before build on both paths, including when no payload was given.
        return builder.correctErrors().build()
    }
}

/**
 * Sets values on the supplied builder and returns nothing, so the caller does the building.
 */
internal fun deserializeLimitExceededExceptionError(builder: LimitExceededException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Message is the sole mapped key, so {"Message":"too many","Limit":5} yields message "too
    // many" while Limit is skipped.
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(messageDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            // Each pass reads one field; a null index means no fields remain, and a repeated
            // Message key leaves the last value on the builder.
            when (findNextFieldIndex()) {
                messageDescriptor.index -> builder.message = deserializeString()

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

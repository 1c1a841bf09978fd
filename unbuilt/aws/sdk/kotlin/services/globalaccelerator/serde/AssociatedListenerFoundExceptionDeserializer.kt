/*
 * Parses a JSON error body into an AssociatedListenerFoundException.Builder supplied by the
 * caller. It sets only message from the Message field and skips any other field, and building the
 * exception is left to the caller.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.AssociatedListenerFoundException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAssociatedListenerFoundExceptionError(builder: AssociatedListenerFoundException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    var MessageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(MessageDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MessageDescriptor.index -> builder.message = deserializeString()

                // Null from findNextFieldIndex marks the end of the object and is the only way out
                // of the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

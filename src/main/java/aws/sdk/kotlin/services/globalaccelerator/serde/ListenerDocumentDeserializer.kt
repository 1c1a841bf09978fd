/*
 * Reads one listener JSON object into a Listener. The ARN is copied as a string, the protocol
 * string is mapped to the Protocol enum, and each port range element is read by
 * deserializePortRangeDocument on the same reader. Unknown members are skipped, and the builder is
 * built once the object ends.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.Listener
import aws.sdk.kotlin.services.globalaccelerator.model.PortRange
import aws.sdk.kotlin.services.globalaccelerator.model.Protocol
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeListenerDocument(deserializer: Deserializer): Listener {
    val builder = Listener.Builder()
    val LISTENERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ListenerArn"))
    val PORTRANGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("PortRanges"))
    val PROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Protocol"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LISTENERARN_DESCRIPTOR)
        field(PORTRANGES_DESCRIPTOR)
        field(PROTOCOL_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                LISTENERARN_DESCRIPTOR.index -> builder.listenerArn = deserializeString()
                // A second PortRanges key would replace the first list entirely, since the builder
                // field is assigned a fresh list.
                PORTRANGES_DESCRIPTOR.index -> builder.portRanges = deserializer.deserializeList(PORTRANGES_DESCRIPTOR) {
                    val col0 = mutableListOf<PortRange>()
                    while (hasNextElement()) {
                        // A null entry in the array throws DeserializationException and no
                        // Listener is returned, while an empty array gives an empty list.
                        val el0 = if (nextHasValue()) deserializePortRangeDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'PortRanges'.")
                        col0.add(el0)
                    }
                    col0
                }
                PROTOCOL_DESCRIPTOR.index -> builder.protocol = deserializeString().let { Protocol.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Runs after the loop so it sees every member that was read, and before build.
    builder.correctErrors()
    return builder.build()
}

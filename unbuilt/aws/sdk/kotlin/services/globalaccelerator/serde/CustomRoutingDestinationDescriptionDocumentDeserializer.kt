/*
 * Reads one JSON object into a CustomRoutingDestinationDescription by setting builder properties
 * as each key is found, then building the result. FromPort and ToPort are read as integers, and
 * Protocols as a list of Protocol values made from strings. Keys that match none of the three
 * descriptors are skipped, so the order of keys in the input does not matter.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.CustomRoutingDestinationDescription
import aws.sdk.kotlin.services.globalaccelerator.model.Protocol
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCustomRoutingDestinationDescriptionDocument(deserializer: Deserializer): CustomRoutingDestinationDescription {
    val builder = CustomRoutingDestinationDescription.Builder()
    val FROMPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("FromPort"))
    val PROTOCOLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Protocols"))
    val TOPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ToPort"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FROMPORT_DESCRIPTOR)
        field(PROTOCOLS_DESCRIPTOR)
        field(TOPORT_DESCRIPTOR)
    }
    // The loop ends only when findNextFieldIndex returns null. A key that appears twice overwrites
    // the earlier value in the builder, and a key that is absent leaves that property unset by
    // this loop.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when(findNextFieldIndex()) {
                // For example, {"FromPort": 80, "ToPort": 90} reaches only the two integer
                // branches, which set fromPort to 80 and toPort to 90; protocols is never
                // assigned.
                FROMPORT_DESCRIPTOR.index -> builder.fromPort = deserializeInt()
                PROTOCOLS_DESCRIPTOR.index -> builder.protocols = deserializer.deserializeList(PROTOCOLS_DESCRIPTOR) {
                    val col0 = mutableListOf<Protocol>()
                    while (hasNextElement()) {
                        // A JSON null inside the Protocols array throws here, which fails the
                        // whole document instead of adding or dropping that element.
                        val el0 = if (nextHasValue()) Protocol.fromValue(deserializeString()) else throw DeserializationException("Invalid server response, missing required field from 'Protocols'.")
                        col0.add(el0)
                    }
                    col0
                }
                TOPORT_DESCRIPTOR.index -> builder.toPort = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs after every field has been read and before build, so it sees the
    // builder's final state.
    builder.correctErrors()
    return builder.build()
}

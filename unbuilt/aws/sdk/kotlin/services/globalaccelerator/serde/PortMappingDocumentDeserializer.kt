/*
 * Reads a JSON object into a PortMapping, handling a nested struct, an enum and a list of enums
 * alongside plain strings and an integer. Six descriptors are registered, and fields are matched
 * by index in a loop that ends when no field remains, with unknown keys skipped. Each branch reads
 * from the same deserializer, so it must consume exactly its own value before the loop asks for
 * the next field. The builder is finalized only after the whole object has been read.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.CustomRoutingDestinationTrafficState
import aws.sdk.kotlin.services.globalaccelerator.model.CustomRoutingProtocol
import aws.sdk.kotlin.services.globalaccelerator.model.PortMapping
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializePortMappingDocument(deserializer: Deserializer): PortMapping {
    val builder = PortMapping.Builder()
    val ACCELERATORPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("AcceleratorPort"))
    val DESTINATIONSOCKETADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DestinationSocketAddress"))
    val DESTINATIONTRAFFICSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("DestinationTrafficState"))
    val ENDPOINTGROUPARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndpointGroupArn"))
    val ENDPOINTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndpointId"))
    val PROTOCOLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Protocols"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCELERATORPORT_DESCRIPTOR)
        field(DESTINATIONSOCKETADDRESS_DESCRIPTOR)
        field(DESTINATIONTRAFFICSTATE_DESCRIPTOR)
        field(ENDPOINTGROUPARN_DESCRIPTOR)
        field(ENDPOINTID_DESCRIPTOR)
        field(PROTOCOLS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACCELERATORPORT_DESCRIPTOR.index -> builder.acceleratorPort = deserializeInt()
                // The nested socket-address object is handed to its own document reader, which
                // continues from the shared deserializer's current position.
                DESTINATIONSOCKETADDRESS_DESCRIPTOR.index -> builder.destinationSocketAddress = deserializeSocketAddressDocument(deserializer)
                // The raw string is mapped with fromValue. How an unlisted value is represented is
                // decided by CustomRoutingDestinationTrafficState, not by this reader.
                DESTINATIONTRAFFICSTATE_DESCRIPTOR.index -> builder.destinationTrafficState = deserializeString().let { CustomRoutingDestinationTrafficState.fromValue(it) }
                ENDPOINTGROUPARN_DESCRIPTOR.index -> builder.endpointGroupArn = deserializeString()
                ENDPOINTID_DESCRIPTOR.index -> builder.endpointId = deserializeString()
                // A fresh list is built each time the key appears, so a repeated Protocols key
                // replaces the earlier entries. An empty JSON array yields an empty list.
                PROTOCOLS_DESCRIPTOR.index -> builder.protocols = deserializer.deserializeList(PROTOCOLS_DESCRIPTOR) {
                    val col0 = mutableListOf<CustomRoutingProtocol>()
                    while (hasNextElement()) {
                        // A null element aborts the whole document with DeserializationException
                        // instead of being dropped, so a list such as ["x", null] fails.
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'Protocols'.")
                        }
                        val el0 = deserializeString().let { CustomRoutingProtocol.fromValue(it) }
                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}

/*
 * Builds a CustomRoutingAccelerator from one JSON object, reading its ARN, DNS name, enabled flag,
 * name and a list of IP sets. Scalar fields go straight onto the builder. IpSets is read as a list
 * in which each element is decoded by deserializeIpSetDocument using the same deserializer.
 * Unknown keys are skipped, and keys that are absent leave their field null. A null entry inside
 * IpSets throws instead, so one bad element fails the whole object.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.CustomRoutingAccelerator
import aws.sdk.kotlin.services.globalaccelerator.model.IpSet
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Each call builds its own descriptors and builder, so calls share no state.
 */
internal fun deserializeCustomRoutingAcceleratorDocument(deserializer: Deserializer): CustomRoutingAccelerator {
    val builder = CustomRoutingAccelerator.Builder()
    val ACCELERATORARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AcceleratorArn"))
    val DNSNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DnsName"))
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Enabled"))
    val IPSETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("IpSets"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCELERATORARN_DESCRIPTOR)
        field(DNSNAME_DESCRIPTOR)
        field(ENABLED_DESCRIPTOR)
        field(IPSETS_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACCELERATORARN_DESCRIPTOR.index -> builder.acceleratorArn = deserializeString()
                DNSNAME_DESCRIPTOR.index -> builder.dnsName = deserializeString()
                ENABLED_DESCRIPTOR.index -> builder.enabled = deserializeBoolean()
                // The list is read through the outer deserializer, so nested IpSet objects
                // continue from the current position in the payload.
                IPSETS_DESCRIPTOR.index -> builder.ipSets = deserializer.deserializeList(IPSETS_DESCRIPTOR) {
                    // A new list is created each time the key appears, so an IpSets key repeated
                    // in the payload replaces the earlier list rather than adding to it.
                    val col0 = mutableListOf<IpSet>()
                    while (hasNextElement()) {
                        // nextHasValue is false for a JSON null entry. For example, [null] throws
                        // here, while [] leaves ipSets as an empty list.
                        val el0 = if (nextHasValue()) deserializeIpSetDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'IpSets'.")
                        col0.add(el0)
                    }
                    // The list is returned only after all elements have been read and kept in
                    // payload order.
                    col0
                }
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // The loop ends when no fields remain, and any key without a descriptor is
                // skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors is called only once the object has been fully read, just before build.
    builder.correctErrors()
    return builder.build()
}

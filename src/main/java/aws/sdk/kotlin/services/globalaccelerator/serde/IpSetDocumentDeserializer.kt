/*
 * Reads one IpSet structure from a deserializer already positioned on it, filling an IpSet.Builder
 * field by field and then running correctErrors and build. Three JSON members are recognized:
 * "IpAddressFamily" as an enum converted through IpAddressFamily.fromValue, "IpAddresses" as a
 * list of strings, and "IpFamily" as a plain string; any other member is skipped.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.IpAddressFamily
import aws.sdk.kotlin.services.globalaccelerator.model.IpSet
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeIpSetDocument(deserializer: Deserializer): IpSet {
    val builder = IpSet.Builder()

    val ipAddressFamilyDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("IpAddressFamily"))
    val ipAddressesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("IpAddresses"))
    val ipFamilyDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IpFamily"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(ipAddressFamilyDescriptor)
        field(ipAddressesDescriptor)
        field(ipFamilyDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ipAddressFamilyDescriptor.index -> builder.ipAddressFamily = deserializeString().let { IpAddressFamily.fromValue(it) }
                // The list is read through the outer deserializer, and JSON null elements are
                // consumed and dropped, so ["a", null, "b"] yields the two-element list ["a",
                // "b"].
                ipAddressesDescriptor.index -> builder.ipAddresses = deserializer.deserializeList(ipAddressesDescriptor) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            deserializeNull()
                            null
                        }
                        if (el0 != null) { col0.add(el0) }
                    }
                    col0
                }
                // IpFamily and IpAddressFamily are separate members; a payload may carry either or
                // both, and each sets only its own builder field.
                ipFamilyDescriptor.index -> builder.ipFamily = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}

/*
 * Reads a ByoipCidr object into ByoipCidr.Builder by matching the Cidr, Events and State fields
 * through their descriptors' indices and skipping unknown fields. Events is a list of nested
 * objects, each read by deserializeByoipCidrEventDocument on the same deserializer. State is read
 * as a string and then mapped to the ByoipCidrState enum.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.ByoipCidr
import aws.sdk.kotlin.services.globalaccelerator.model.ByoipCidrEvent
import aws.sdk.kotlin.services.globalaccelerator.model.ByoipCidrState
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeByoipCidrDocument(deserializer: Deserializer): ByoipCidr {
    val builder = ByoipCidr.Builder()
    var CidrDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Cidr"))
    var EventsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Events"))
    var StateDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("State"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(CidrDescriptor)
        field(EventsDescriptor)
        field(StateDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CidrDescriptor.index -> builder.cidr = deserializeString()
                EventsDescriptor.index -> builder.events = deserializer.deserializeList(EventsDescriptor) {
                    val col0 = mutableListOf<ByoipCidrEvent>()
                    while (hasNextElement()) {
                        // A null entry in Events throws DeserializationException, failing the
                        // whole ByoipCidr read rather than leaving a gap in the list.
                        val el0 = if (nextHasValue()) deserializeByoipCidrEventDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'Events'.")
                        col0.add(el0)
                    }
                    col0
                }
                // The enum arrives as its wire string and ByoipCidrState.fromValue maps it, so
                // handling of an unrecognised string is decided there.
                StateDescriptor.index -> builder.state = deserializeString().let { ByoipCidrState.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // The builder is corrected and built only after the whole object has been consumed.
    builder.correctErrors()
    return builder.build()
}

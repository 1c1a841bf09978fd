/*
 * Reads a JSON object into a CustomRoutingEndpointGroup, taking two strings directly and two
 * arrays whose elements go to the destination and endpoint description readers. All of these
 * readers share one deserializer. Each nested call consumes exactly one element's object, then
 * control returns to the hasNextElement loop for the next element. As in the other readers,
 * unknown keys are skipped and the loop stops at the end of the object. correctErrors then runs on
 * the builder before build.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.CustomRoutingDestinationDescription
import aws.sdk.kotlin.services.globalaccelerator.model.CustomRoutingEndpointDescription
import aws.sdk.kotlin.services.globalaccelerator.model.CustomRoutingEndpointGroup
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCustomRoutingEndpointGroupDocument(deserializer: Deserializer): CustomRoutingEndpointGroup {
    val builder = CustomRoutingEndpointGroup.Builder()
    val DESTINATIONDESCRIPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DestinationDescriptions"))
    val ENDPOINTDESCRIPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("EndpointDescriptions"))
    val ENDPOINTGROUPARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndpointGroupArn"))
    val ENDPOINTGROUPREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndpointGroupRegion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATIONDESCRIPTIONS_DESCRIPTOR)
        field(ENDPOINTDESCRIPTIONS_DESCRIPTOR)
        field(ENDPOINTGROUPARN_DESCRIPTOR)
        field(ENDPOINTGROUPREGION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when(findNextFieldIndex()) {
                // Each time this key is read, a fresh list is built and replaces any list the
                // builder already held. For example, [{"FromPort":80,"ToPort":90},{}] yields two
                // elements, and the second has no ports set.
                DESTINATIONDESCRIPTIONS_DESCRIPTOR.index -> builder.destinationDescriptions = deserializer.deserializeList(DESTINATIONDESCRIPTIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<CustomRoutingDestinationDescription>()
                    while (hasNextElement()) {
                        // nextHasValue catches a JSON null element, which raises a
                        // DeserializationException naming the list, so a single null entry rejects
                        // the whole group.
                        val el0 = if (nextHasValue()) deserializeCustomRoutingDestinationDescriptionDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'DestinationDescriptions'.")
                        col0.add(el0)
                    }
                    col0
                }
                // This follows the same pattern for EndpointDescriptions. An empty array produces
                // an empty list rather than leaving the property unset.
                ENDPOINTDESCRIPTIONS_DESCRIPTOR.index -> builder.endpointDescriptions = deserializer.deserializeList(ENDPOINTDESCRIPTIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<CustomRoutingEndpointDescription>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) deserializeCustomRoutingEndpointDescriptionDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'EndpointDescriptions'.")
                        col0.add(el0)
                    }
                    col0
                }
                ENDPOINTGROUPARN_DESCRIPTOR.index -> builder.endpointGroupArn = deserializeString()
                ENDPOINTGROUPREGION_DESCRIPTOR.index -> builder.endpointGroupRegion = deserializeString()
                // null marks the end of the object. Keys that match none of the four descriptors
                // fall to the else branch and are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}

/*
 * Reads one endpoint group JSON object into an EndpointGroup. Scalar members are copied straight
 * onto a builder, and the health check protocol string is turned into its enum through
 * HealthCheckProtocol.fromValue. The two list members are read element by element by handing the
 * same reader to the endpoint description and port override document readers. Once the object's
 * last key has been read, the builder is finished and built.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.EndpointDescription
import aws.sdk.kotlin.services.globalaccelerator.model.EndpointGroup
import aws.sdk.kotlin.services.globalaccelerator.model.HealthCheckProtocol
import aws.sdk.kotlin.services.globalaccelerator.model.PortOverride
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeEndpointGroupDocument(deserializer: Deserializer): EndpointGroup {
    val builder = EndpointGroup.Builder()
    // The descriptors are local, so they are rebuilt on every call, and each is registered in
    // OBJ_DESCRIPTOR so that findNextFieldIndex can report its index.
    val ENDPOINTDESCRIPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("EndpointDescriptions"))
    val ENDPOINTGROUPARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndpointGroupArn"))
    val ENDPOINTGROUPREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndpointGroupRegion"))
    val HEALTHCHECKINTERVALSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("HealthCheckIntervalSeconds"))
    val HEALTHCHECKPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("HealthCheckPath"))
    val HEALTHCHECKPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("HealthCheckPort"))
    val HEALTHCHECKPROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("HealthCheckProtocol"))
    val PORTOVERRIDES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("PortOverrides"))
    val THRESHOLDCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ThresholdCount"))
    val TRAFFICDIALPERCENTAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Float, JsonSerialName("TrafficDialPercentage"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDPOINTDESCRIPTIONS_DESCRIPTOR)
        field(ENDPOINTGROUPARN_DESCRIPTOR)
        field(ENDPOINTGROUPREGION_DESCRIPTOR)
        field(HEALTHCHECKINTERVALSECONDS_DESCRIPTOR)
        field(HEALTHCHECKPATH_DESCRIPTOR)
        field(HEALTHCHECKPORT_DESCRIPTOR)
        field(HEALTHCHECKPROTOCOL_DESCRIPTOR)
        field(PORTOVERRIDES_DESCRIPTOR)
        field(THRESHOLDCOUNT_DESCRIPTOR)
        field(TRAFFICDIALPERCENTAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested list is read from the same underlying reader, so each element reader
                // starts where the previous one stopped and must consume its whole object before
                // hasNextElement is checked again.
                ENDPOINTDESCRIPTIONS_DESCRIPTOR.index -> builder.endpointDescriptions = deserializer.deserializeList(ENDPOINTDESCRIPTIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<EndpointDescription>()
                    while (hasNextElement()) {
                        // A JSON null element is not skipped but aborts the whole group with a
                        // DeserializationException; for example [{...}, null] throws after the
                        // first description has been read.
                        val el0 = if (nextHasValue()) deserializeEndpointDescriptionDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'EndpointDescriptions'.")
                        col0.add(el0)
                    }
                    col0
                }
                ENDPOINTGROUPARN_DESCRIPTOR.index -> builder.endpointGroupArn = deserializeString()
                ENDPOINTGROUPREGION_DESCRIPTOR.index -> builder.endpointGroupRegion = deserializeString()
                HEALTHCHECKINTERVALSECONDS_DESCRIPTOR.index -> builder.healthCheckIntervalSeconds = deserializeInt()
                HEALTHCHECKPATH_DESCRIPTOR.index -> builder.healthCheckPath = deserializeString()
                HEALTHCHECKPORT_DESCRIPTOR.index -> builder.healthCheckPort = deserializeInt()
                // The protocol arrives as a plain string and is mapped only after reading, so what
                // happens to an unexpected value is decided by fromValue, not here.
                HEALTHCHECKPROTOCOL_DESCRIPTOR.index -> builder.healthCheckProtocol = deserializeString().let { HealthCheckProtocol.fromValue(it) }
                PORTOVERRIDES_DESCRIPTOR.index -> builder.portOverrides = deserializer.deserializeList(PORTOVERRIDES_DESCRIPTOR) {
                    val col0 = mutableListOf<PortOverride>()
                    while (hasNextElement()) {
                        // Same rule as for endpoint descriptions: a null element throws rather
                        // than being dropped, and an empty array yields an empty list.
                        val el0 = if (nextHasValue()) deserializePortOverrideDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'PortOverrides'.")
                        col0.add(el0)
                    }
                    col0
                }
                THRESHOLDCOUNT_DESCRIPTOR.index -> builder.thresholdCount = deserializeInt()
                // Read as a Float, so a value such as 75.5 keeps its fraction.
                TRAFFICDIALPERCENTAGE_DESCRIPTOR.index -> builder.trafficDialPercentage = deserializeFloat()
                // Reaching the end of the object is the only way out of the loop, and any member
                // without a descriptor is passed over by skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}

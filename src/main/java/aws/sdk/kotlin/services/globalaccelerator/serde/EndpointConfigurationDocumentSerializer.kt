/*
 * Writes an EndpointConfiguration as one JSON object with up to four members: AttachmentArn,
 * ClientIPPreservationEnabled, EndpointId and Weight. Each descriptor pairs a JSON name with a
 * kind. serializeStruct opens the object, runs the block and closes it, so nested calls stay
 * balanced. Only non-null properties are written, so a configuration with every property null
 * becomes an empty object.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.EndpointConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * The caller supplies the serializer, so this object is written at its current position, for
 * example as one element of a list.
 */
internal fun serializeEndpointConfigurationDocument(serializer: Serializer, input: EndpointConfiguration) {
    val ATTACHMENTARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AttachmentArn"))
    // The JSON name ClientIPPreservationEnabled uses a different capitalisation from the Kotlin
    // property clientIpPreservationEnabled.
    val CLIENTIPPRESERVATIONENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("ClientIPPreservationEnabled"))
    val ENDPOINTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndpointId"))
    val WEIGHT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Weight"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTACHMENTARN_DESCRIPTOR)
        field(CLIENTIPPRESERVATIONENABLED_DESCRIPTOR)
        field(ENDPOINTID_DESCRIPTOR)
        field(WEIGHT_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Members are written in this fixed order whatever the order in which the properties were
        // set.
        input.attachmentArn?.let { field(ATTACHMENTARN_DESCRIPTOR, it) }
        input.clientIpPreservationEnabled?.let { field(CLIENTIPPRESERVATIONENABLED_DESCRIPTOR, it) }
        input.endpointId?.let { field(ENDPOINTID_DESCRIPTOR, it) }
        // A weight of 0 is not null, so it is written as "Weight": 0.
        input.weight?.let { field(WEIGHT_DESCRIPTOR, it) }
    }
}

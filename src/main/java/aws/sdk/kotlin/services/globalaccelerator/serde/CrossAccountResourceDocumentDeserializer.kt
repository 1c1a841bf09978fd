/*
 * Reads one JSON object into a CrossAccountResource with three optional strings. The descriptors
 * map the JSON names AttachmentArn, Cidr and EndpointId to field indexes. The struct loop then
 * asks for the next known index and fills the matching builder property. Keys that are absent
 * leave their property null, and unknown keys are skipped.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.CrossAccountResource
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The caller positions the deserializer at the object, and this call consumes the object through
 * its end.
 */
internal fun deserializeCrossAccountResourceDocument(deserializer: Deserializer): CrossAccountResource {
    val builder = CrossAccountResource.Builder()
    val ATTACHMENTARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AttachmentArn"))
    val CIDR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Cidr"))
    val ENDPOINTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndpointId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTACHMENTARN_DESCRIPTOR)
        field(CIDR_DESCRIPTOR)
        field(ENDPOINTID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // The index is compared with each descriptor's index, so the order of keys in the
            // payload does not matter.
            when (findNextFieldIndex()) {
                ATTACHMENTARN_DESCRIPTOR.index -> builder.attachmentArn = deserializeString()
                CIDR_DESCRIPTOR.index -> builder.cidr = deserializeString()
                ENDPOINTID_DESCRIPTOR.index -> builder.endpointId = deserializeString()
                // Null means no fields remain, which ends the loop. A key repeated in the payload
                // overwrites the earlier value.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // This runs after the loop, so it sees every field that was read.
    builder.correctErrors()
    return builder.build()
}

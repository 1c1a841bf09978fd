/*
 * Reads one endpoint description JSON object into an EndpointDescription by walking its keys with
 * a field-index loop, copying the three known members onto a builder and then building it. Keys
 * may arrive in any order, unknown keys are skipped, and absent ones stay unset on the builder.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.EndpointDescription
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The endpoint group reader calls this once per list element, with the reader positioned at that
 * element's object, and it consumes the whole object before returning.
 */
internal fun deserializeEndpointDescriptionDocument(deserializer: Deserializer): EndpointDescription {
    val builder = EndpointDescription.Builder()
    val CLIENTIPPRESERVATIONENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("ClientIPPreservationEnabled"))
    val ENDPOINTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndpointId"))
    val WEIGHT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Weight"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTIPPRESERVATIONENABLED_DESCRIPTOR)
        field(ENDPOINTID_DESCRIPTOR)
        field(WEIGHT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A repeated key overwrites the earlier value, because each match just assigns the
                // builder field again.
                CLIENTIPPRESERVATIONENABLED_DESCRIPTOR.index -> builder.clientIpPreservationEnabled = deserializeBoolean()
                ENDPOINTID_DESCRIPTOR.index -> builder.endpointId = deserializeString()
                WEIGHT_DESCRIPTOR.index -> builder.weight = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}

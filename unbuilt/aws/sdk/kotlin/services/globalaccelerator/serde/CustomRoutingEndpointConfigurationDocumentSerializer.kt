/*
 * Writes a CustomRoutingEndpointConfiguration as a JSON object with at most two string fields,
 * EndpointId and AttachmentArn, using the same descriptor style as the readers.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.CustomRoutingEndpointConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCustomRoutingEndpointConfigurationDocument(serializer: Serializer, input: CustomRoutingEndpointConfiguration) {
    val ATTACHMENTARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AttachmentArn"))
    val ENDPOINTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndpointId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTACHMENTARN_DESCRIPTOR)
        field(ENDPOINTID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property is left out rather than written as null, so an input with both
        // properties null produces an empty object. EndpointId is written before AttachmentArn,
        // which is the reverse of the descriptor order.
        input.endpointId?.let { field(ENDPOINTID_DESCRIPTOR, it) }
        input.attachmentArn?.let { field(ATTACHMENTARN_DESCRIPTOR, it) }
    }
}

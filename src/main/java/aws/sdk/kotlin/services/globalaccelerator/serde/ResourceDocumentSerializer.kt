/*
 * Writes a Resource as a JSON object with the members Cidr, EndpointId and Region, in that order,
 * leaving out any member that is null.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.Resource
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeResourceDocument(serializer: Serializer, input: Resource) {
    val CIDR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Cidr"))
    val ENDPOINTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndpointId"))
    val REGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Region"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CIDR_DESCRIPTOR)
        field(ENDPOINTID_DESCRIPTOR)
        field(REGION_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Only null drops a member, and an empty string is still written. A Resource with only
        // region set gives {"Region":...}, and one with nothing set gives {}.
        input.cidr?.let { field(CIDR_DESCRIPTOR, it) }
        input.endpointId?.let { field(ENDPOINTID_DESCRIPTOR, it) }
        input.region?.let { field(REGION_DESCRIPTOR, it) }
    }
}

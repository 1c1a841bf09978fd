/*
 * Reads a JSON object with one string field, EndpointId, into a CustomRoutingEndpointDescription.
 * The endpoint group reader calls it once for each element of EndpointDescriptions.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.CustomRoutingEndpointDescription
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCustomRoutingEndpointDescriptionDocument(deserializer: Deserializer): CustomRoutingEndpointDescription {
    val builder = CustomRoutingEndpointDescription.Builder()
    val ENDPOINTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndpointId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDPOINTID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // skipValue moves past the whole value of any key other than EndpointId. An empty
            // object leaves endpointId unset before correctErrors and build run.
            when(findNextFieldIndex()) {
                ENDPOINTID_DESCRIPTOR.index -> builder.endpointId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}

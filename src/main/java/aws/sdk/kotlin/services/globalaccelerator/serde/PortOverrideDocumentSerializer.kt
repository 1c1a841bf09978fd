/*
 * Writes a PortOverride as a JSON object with the integer members EndpointPort and ListenerPort,
 * using the same wire names as deserializePortOverrideDocument so that both directions agree.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.PortOverride
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePortOverrideDocument(serializer: Serializer, input: PortOverride) {
    val ENDPOINTPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("EndpointPort"))
    val LISTENERPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ListenerPort"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDPOINTPORT_DESCRIPTOR)
        field(LISTENERPORT_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null port is left out rather than written. Members are emitted ListenerPort first,
        // then EndpointPort, which is not the order they were registered in the descriptor.
        input.listenerPort?.let { field(LISTENERPORT_DESCRIPTOR, it) }
        input.endpointPort?.let { field(ENDPOINTPORT_DESCRIPTOR, it) }
    }
}

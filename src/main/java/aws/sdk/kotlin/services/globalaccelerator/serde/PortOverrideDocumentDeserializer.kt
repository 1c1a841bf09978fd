/*
 * Reads a JSON object into a PortOverride. Two integer field descriptors are registered in an
 * object descriptor, and the struct's fields are visited one at a time and matched by descriptor
 * index. The builder is finalized once no field remains. A field that is absent is left as the
 * builder had it, and a field repeated in the input keeps its last value.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.PortOverride
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializePortOverrideDocument(deserializer: Deserializer): PortOverride {
    val builder = PortOverride.Builder()
    val ENDPOINTPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("EndpointPort"))
    val LISTENERPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ListenerPort"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDPOINTPORT_DESCRIPTOR)
        field(LISTENERPORT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Keys not registered in OBJ_DESCRIPTOR fall through to else and their values are
            // skipped, so extra members in the input do not stop the read.
            when (findNextFieldIndex()) {
                ENDPOINTPORT_DESCRIPTOR.index -> builder.endpointPort = deserializeInt()
                LISTENERPORT_DESCRIPTOR.index -> builder.listenerPort = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}

/*
 * Decodes the JSON attributes of a custom routing accelerator into
 * CustomRoutingAcceleratorAttributes. There is one Boolean flag and two strings, FlowLogsS3Bucket
 * and FlowLogsS3Prefix. A descriptor for each name is registered in the object descriptor. The
 * loop matches each key to its index and stores the value on the builder. Fields missing from the
 * payload stay null, so an empty object yields attributes with all three fields unset.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.CustomRoutingAcceleratorAttributes
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The function reads a single object from the given deserializer and returns a built value.
 */
internal fun deserializeCustomRoutingAcceleratorAttributesDocument(deserializer: Deserializer): CustomRoutingAcceleratorAttributes {
    val builder = CustomRoutingAcceleratorAttributes.Builder()
    val FLOWLOGSENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("FlowLogsEnabled"))
    val FLOWLOGSS3BUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FlowLogsS3Bucket"))
    val FLOWLOGSS3PREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FlowLogsS3Prefix"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FLOWLOGSENABLED_DESCRIPTOR)
        field(FLOWLOGSS3BUCKET_DESCRIPTOR)
        field(FLOWLOGSS3PREFIX_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The value must be a JSON boolean, so a quoted string such as "true" does not
                // match SerialKind.Boolean.
                FLOWLOGSENABLED_DESCRIPTOR.index -> builder.flowLogsEnabled = deserializeBoolean()
                FLOWLOGSS3BUCKET_DESCRIPTOR.index -> builder.flowLogsS3Bucket = deserializeString()
                FLOWLOGSS3PREFIX_DESCRIPTOR.index -> builder.flowLogsS3Prefix = deserializeString()
                // A null index ends the object, and any key not listed above is skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // This runs after all fields are read and before build.
    builder.correctErrors()
    return builder.build()
}

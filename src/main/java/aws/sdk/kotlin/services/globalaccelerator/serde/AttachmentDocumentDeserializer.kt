package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.Attachment
import aws.sdk.kotlin.services.globalaccelerator.model.Resource
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one Attachment object. Fields missing from the payload stay unset on the builder.
 */
fun deserializeAttachmentDocument(deserializer: Deserializer): Attachment {
    val builder = Attachment.Builder()
    var AttachmentArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AttachmentArn"))
    var CreatedTimeDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedTime"))
    var LastModifiedTimeDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastModifiedTime"))
    var NameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    var PrincipalsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Principals"))
    var ResourcesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Resources"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(AttachmentArnDescriptor)
        field(CreatedTimeDescriptor)
        field(LastModifiedTimeDescriptor)
        field(NameDescriptor)
        field(PrincipalsDescriptor)
        field(ResourcesDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                AttachmentArnDescriptor.index -> builder.attachmentArn = deserializeString()
                // Both timestamps are read as epoch seconds, so 60 means one minute after the Unix
                // epoch.
                CreatedTimeDescriptor.index -> builder.createdTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                LastModifiedTimeDescriptor.index -> builder.lastModifiedTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                NameDescriptor.index -> builder.name = deserializeString()
                // A null entry throws rather than being dropped, so one missing principal fails
                // the whole response.
                PrincipalsDescriptor.index -> builder.principals = deserializer.deserializeList(PrincipalsDescriptor) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) deserializeString() else throw DeserializationException("Invalid server response, missing required field from 'Principals'.")
                        col0.add(el0)
                    }
                    col0
                }
                // Each element is a nested Resource object, read by the same deserializer.
                ResourcesDescriptor.index -> builder.resources = deserializer.deserializeList(ResourcesDescriptor) {
                    val col0 = mutableListOf<Resource>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) deserializeResourceDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'Resources'.")
                        col0.add(el0)
                    }
                    col0
                }
                // A null index marks the end of the object. Unrecognised keys are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // This runs only after every field has been read, so it sees the final builder state before
    // build.
    builder.correctErrors()
    return builder.build()
}

/*
 * Reads an Attachment object into Attachment.Builder by matching each incoming field name to one
 * of six descriptors and setting the matching builder property. findNextFieldIndex gives the index
 * of the next registered field, or null at the end of the object, and unregistered fields are
 * skipped. The Principals and Resources lists are read element by element, and each Resources
 * element is handed to deserializeResourceDocument on the same deserializer.
 */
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

fun deserializeAttachmentDocument(deserializer: Deserializer): Attachment {
    val builder = Attachment.Builder()
    val attachmentArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AttachmentArn"))
    val createdTimeDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedTime"))
    val lastModifiedTimeDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastModifiedTime"))
    val nameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val principalsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Principals"))
    val resourcesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Resources"))
    // The when branches below compare against each descriptor's index, so every descriptor tested
    // there must be registered in this block.
    val objDescriptor = SdkObjectDescriptor.build {
        field(attachmentArnDescriptor)
        field(createdTimeDescriptor)
        field(lastModifiedTimeDescriptor)
        field(nameDescriptor)
        field(principalsDescriptor)
        field(resourcesDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                attachmentArnDescriptor.index -> builder.attachmentArn = deserializeString()
                // Both timestamps use epoch seconds, so a value such as 1600000000 is taken as
                // seconds since the Unix epoch, not milliseconds.
                createdTimeDescriptor.index -> builder.createdTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                lastModifiedTimeDescriptor.index -> builder.lastModifiedTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                nameDescriptor.index -> builder.name = deserializeString()
                principalsDescriptor.index -> builder.principals = deserializer.deserializeList(principalsDescriptor) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // A null element fails the whole read, so a list like ["a", null] throws
                        // DeserializationException rather than yielding ["a"].
                        val el0 = if (nextHasValue()) deserializeString() else throw DeserializationException("Invalid server response, missing required field from 'Principals'.")
                        col0.add(el0)
                    }
                    col0
                }
                resourcesDescriptor.index -> builder.resources = deserializer.deserializeList(resourcesDescriptor) {
                    val col0 = mutableListOf<Resource>()
                    while (hasNextElement()) {
                        // Each present element is a nested object parsed by
                        // deserializeResourceDocument, and as with Principals a null entry aborts
                        // the read.
                        val el0 = if (nextHasValue()) deserializeResourceDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'Resources'.")
                        col0.add(el0)
                    }
                    col0
                }
                // Null is the loop's only exit; skipValue consumes an unknown field's value so
                // reading resumes at the next field.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Fields missing from the input are left unset on the builder when correctErrors and build
    // run.
    builder.correctErrors()
    return builder.build()
}

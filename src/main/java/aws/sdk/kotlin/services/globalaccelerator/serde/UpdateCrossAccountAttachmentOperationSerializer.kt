/*
 * Builds the HTTP request for the cross-account attachment update call as a POST to "/" with a
 * JSON body. serialize hands the body to serializeUpdateCrossAccountAttachmentOperationBody, which
 * declares one descriptor per request field and writes only the fields that are not null.
 * Principal lists are written as arrays of strings. Resource lists are written as arrays of nested
 * objects produced by serializeResourceDocument.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.UpdateCrossAccountAttachmentRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

public class UpdateCrossAccountAttachmentOperationSerializer : HttpSerializer.NonStreaming<UpdateCrossAccountAttachmentRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateCrossAccountAttachmentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        builder.body = HttpBody.fromBytes(serializeUpdateCrossAccountAttachmentOperationBody(context, input))
        // setMissing keeps any Content-Type that is already present and adds the JSON 1.1 type
        // only when none is set.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}

internal fun serializeUpdateCrossAccountAttachmentOperationBody(context: ExecutionContext, input: UpdateCrossAccountAttachmentRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor's serial name becomes the JSON key, and each descriptor must be registered
    // in objDescriptor before serializeStruct uses it.
    val addPrincipalsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AddPrincipals"))
    val addResourcesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AddResources"))
    val attachmentArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AttachmentArn"))
    val nameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val removePrincipalsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("RemovePrincipals"))
    val removeResourcesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("RemoveResources"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(addPrincipalsDescriptor)
        field(addResourcesDescriptor)
        field(attachmentArnDescriptor)
        field(nameDescriptor)
        field(removePrincipalsDescriptor)
        field(removeResourcesDescriptor)
    }
    // A null field is left out entirely rather than written as null, while a non-null empty list
    // still emits its key with an empty array.
    serializer.serializeStruct(objDescriptor) {
        if (input.addPrincipals != null) {
            listField(addPrincipalsDescriptor) {
                for (entry in input.addPrincipals) {
                    serializeString(entry)
                }
            }
        }
        if (input.addResources != null) {
            listField(addResourcesDescriptor) {
                for (entry in input.addResources) {
                    // Each resource is wrapped so that serializeResourceDocument writes it as a
                    // nested JSON object inside the array.
                    serializeSdkSerializable(asSdkSerializable(entry, ::serializeResourceDocument))
                }
            }
        }
        // Scalar strings are written only when present, in the same order the descriptors were
        // registered.
        input.attachmentArn?.let { field(attachmentArnDescriptor, it) }
        input.name?.let { field(nameDescriptor, it) }
        if (input.removePrincipals != null) {
            listField(removePrincipalsDescriptor) {
                for (entry in input.removePrincipals) {
                    serializeString(entry)
                }
            }
        }
        if (input.removeResources != null) {
            listField(removeResourcesDescriptor) {
                for (entry in input.removeResources) {
                    // Removed resources use the same nested-object encoding as added ones, so both
                    // arrays share one element shape.
                    serializeSdkSerializable(asSdkSerializable(entry, ::serializeResourceDocument))
                }
            }
        }
    }
    // The bytes returned are the accumulated JSON; for example, a request with only name "a" set
    // produces {"Name":"a"}.
    return serializer.toByteArray()
}

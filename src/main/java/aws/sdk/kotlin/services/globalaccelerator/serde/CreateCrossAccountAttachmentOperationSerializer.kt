/*
 * Builds the HTTP request for creating a cross-account attachment, a POST to the root path with a
 * JSON body. The class sets the method, path and headers, and the top-level function produces the
 * body bytes. Each JSON member gets a field descriptor, and all of them are registered in one
 * object descriptor that serializeStruct writes against. Nested resource and tag elements are
 * handed to serializeResourceDocument and serializeTagDocument. The idempotency token is the only
 * member that is always written.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.CreateCrossAccountAttachmentRequest
import aws.smithy.kotlin.runtime.client.getIdempotencyTokenProvider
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

internal class CreateCrossAccountAttachmentOperationSerializer : HttpSerializer.NonStreaming<CreateCrossAccountAttachmentRequest> {
    override fun serialize(context: ExecutionContext, input: CreateCrossAccountAttachmentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        // The body is produced before the header check below, because that check tests the body
        // that results from these bytes.
        val payload = serializeCreateCrossAccountAttachmentOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is only added when there is a body, and setMissing leaves in place any
        // Content-Type header that is already present.
        if (builder.body !is HttpBody.Empty)
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}

internal fun serializeCreateCrossAccountAttachmentOperationBody(context: ExecutionContext, input: CreateCrossAccountAttachmentRequest): ByteArray {
    val serializer = JsonSerializer()
    val IDEMPOTENCYTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdempotencyToken"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val PRINCIPALS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Principals"))
    val RESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Resources"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
    // A field descriptor is only written if it is registered here, so a new member needs both a
    // descriptor and a field() entry.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IDEMPOTENCYTOKEN_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PRINCIPALS_DESCRIPTOR)
        field(RESOURCES_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // fall back to a generated token when the caller supplied none
        input.idempotencyToken?.let { field(IDEMPOTENCYTOKEN_DESCRIPTOR, it) } ?: field(
                IDEMPOTENCYTOKEN_DESCRIPTOR, context.getIdempotencyTokenProvider().generateToken()
            )
        // A null property is left out of the JSON entirely; it is not written as a JSON null.
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        // Principals are plain strings, written one array element each in list order; an empty
        // list gives an empty JSON array, not an omitted member.
        input.principals?.let { listField(PRINCIPALS_DESCRIPTOR) {
        for (el in it) {
            serializeString(el)
        }
    } }
        // Each resource is wrapped with serializeResourceDocument, so that function writes the
        // nested object for each element.
        input.resources?.let { listField(RESOURCES_DESCRIPTOR) {
        for (el in it) {
            serializeSdkSerializable(el.asSdkSerializable(::serializeResourceDocument))
        }
    } }
        // Tags follow the same pattern as resources, with each element written by
        // serializeTagDocument.
        input.tags?.let { listField(TAGS_DESCRIPTOR) {
        for (el in it) {
            serializeSdkSerializable(el.asSdkSerializable(::serializeTagDocument))
        }
    } }
    }
    // The struct block has finished by this point, so the bytes hold one complete JSON object.
    return serializer.toByteArray()
}

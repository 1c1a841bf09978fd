/*
 * Builds the HTTP request for listing cross-account resources. The serializer class sets a POST to
 * the root path and takes its body from the body function, which writes the request's non-null
 * fields as one JSON object. The Content-Type header is added only when the resulting body is not
 * empty, and only if no earlier step has already set it.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.ListCrossAccountResourcesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class ListCrossAccountResourcesOperationSerializer : HttpSerializer.NonStreaming<ListCrossAccountResourcesRequest> {
    override fun serialize(context: ExecutionContext, input: ListCrossAccountResourcesRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url.path.encoded = "/"
        val payload = serializeListCrossAccountResourcesOperationBody(context, input)
        body = HttpBody.fromBytes(payload)
        if (body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already present and adds the JSON 1.1 type
            // otherwise.
            headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
    }
}

internal fun serializeListCrossAccountResourcesOperationBody(context: ExecutionContext, input: ListCrossAccountResourcesRequest): ByteArray {
    val serializer = JsonSerializer()
    val ACCELERATORARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AcceleratorArn"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val RESOURCEOWNERAWSACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceOwnerAwsAccountId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCELERATORARN_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(RESOURCEOWNERAWSACCOUNTID_DESCRIPTOR)
    }
    // Null fields are left out of the JSON rather than written as null. With all four fields unset
    // the output is the empty object {}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.acceleratorArn?.let { field(ACCELERATORARN_DESCRIPTOR, it) }
        // MaxResults is written as a JSON number because of its Integer kind; for example, 10
        // becomes "MaxResults":10.
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        input.resourceOwnerAwsAccountId?.let { field(RESOURCEOWNERAWSACCOUNTID_DESCRIPTOR, it) }
    }
    // The bytes returned here become the request body in the serializer class above.
    return serializer.toByteArray()
}

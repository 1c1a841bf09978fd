package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.DescribeListenerRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DescribeListenerOperationSerializer : HttpSerializer.NonStreaming<DescribeListenerRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeListenerRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            // Every request in this protocol posts to the root path, so the path carries no
            // operation data.
            path.encoded = "/"
        }
        body = HttpBody.fromBytes(serializeDescribeListenerOperationBody(context, input))
        // setMissing keeps any Content-Type already set on the request and only adds the JSON 1.1
        // type when the body is not empty.
        if (body !is HttpBody.Empty) {
            headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
    }
}

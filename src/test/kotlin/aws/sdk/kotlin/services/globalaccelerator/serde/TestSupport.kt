/*
 * Helpers for the serde tests: a shared ExecutionContext, a Jackson mapper, assertions that a
 * request is a JSON POST to the root path with an expected body, and a way to run a deserializer
 * on a payload wrapped in an HTTP response.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import kotlin.test.assertEquals

val context = ExecutionContext()

private val mapper = ObjectMapper()

/** Asserts a POST to `/` with a JSON body, and returns the body parsed. */
fun postedJson(request: HttpRequestBuilder): JsonNode {
    assertEquals(HttpMethod.POST, request.method)
    assertEquals("/", request.url.path.encoded)
    assertEquals("application/x-amz-json-1.1", request.headers["Content-Type"])
    // The cast throws ClassCastException, which fails the test, when the body is Empty.
    return mapper.readTree((request.body as HttpBody.Bytes).bytes)
}

fun assertJsonPost(expected: String, request: HttpRequestBuilder) {
    // The tree comparison ignores object key order and whitespace, but not array order.
    assertEquals(mapper.readTree(expected), postedJson(request))
}

/** Runs the deserializer on a response with [status] whose body is [payload]. */
fun <T> HttpDeserializer.NonStreaming<T>.read(payload: String, status: Int = 200): T {
    val bytes = payload.toByteArray()
    // The same bytes are passed twice, once as the response body and once as the payload that has
    // already been read.
    return deserialize(context, HttpCall(HttpResponse(HttpStatusCode(status), Headers(), HttpBody.fromBytes(bytes))), bytes)
}

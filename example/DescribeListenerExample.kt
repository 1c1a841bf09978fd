// Does a caller's part for DescribeListener: builds and prints the request, then reads a response
// body from a file and prints the listener, or the error.
package example

import aws.sdk.kotlin.services.globalaccelerator.model.DescribeListenerRequest
import aws.sdk.kotlin.services.globalaccelerator.model.GlobalAcceleratorException
import aws.sdk.kotlin.services.globalaccelerator.serde.DescribeListenerOperationDeserializer
import aws.sdk.kotlin.services.globalaccelerator.serde.DescribeListenerOperationSerializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.io.File
import kotlin.system.exitProcess

/**
 * Takes the listener ARN, the path of a file holding a response body, and an optional HTTP status.
 */
fun main(args: Array<String>) {
    // Accepts two or three arguments. Any other count prints the usage line and exits with status
    // 2.
    if (args.size !in 2..3) {
        System.err.println("usage: <listener-arn> <response-body-file> [http-status, 200 when left out]")
        exitProcess(2)
    }
    // The same context is passed to both the serializer and the deserializer.
    val context = ExecutionContext()
    val request = DescribeListenerOperationSerializer().serialize(context, DescribeListenerRequest { listenerArn = args[0] })
    println("${request.method} ${request.url.path.encoded}")
    println("Content-Type: ${request.headers["Content-Type"]}")
    // Prints the body text only when the serialized body is a byte body. Any other body kind
    // prints an empty line.
    println((request.body as? HttpBody.Bytes)?.bytes?.decodeToString() ?: "")
    println()

    // An empty body reaches the deserializer as no payload.
    val payload = File(args[1]).readBytes().takeIf { it.isNotEmpty() }
    // A non-numeric third argument makes toInt throw NumberFormatException before the response is
    // built.
    val status = HttpStatusCode(args.getOrNull(2)?.toInt() ?: 200)
    // Wraps the file content in a response with no headers, so the deserializer sees only the
    // status and the body.
    val call = HttpCall(HttpResponse(status, Headers(), HttpBody.fromBytes(payload)))
    try {
        println(DescribeListenerOperationDeserializer().deserialize(context, call, payload).listener)
    } catch (e: GlobalAcceleratorException) {
        // Only GlobalAcceleratorException and its subclasses are caught here. Any other exception
        // ends the program.
        println("${e::class.simpleName}: code=${e.errorCode} message=${e.errorMessage}")
    }
}

/*
 * Tests the error path of several operation deserializers by feeding each one a 400 response body
 * and checking the exception it throws. A JSON body carrying a modeled __type code must yield that
 * exception class with its code, message and status. An unknown code must yield the base
 * GlobalAcceleratorException, and a non-JSON body must yield a parse failure that wraps a cause.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.AcceleratorNotFoundException
import aws.sdk.kotlin.services.globalaccelerator.model.AccessDeniedException
import aws.sdk.kotlin.services.globalaccelerator.model.AttachmentNotFoundException
import aws.sdk.kotlin.services.globalaccelerator.model.EndpointGroupNotFoundException
import aws.sdk.kotlin.services.globalaccelerator.model.GlobalAcceleratorException
import aws.sdk.kotlin.services.globalaccelerator.model.InternalServiceErrorException
import aws.sdk.kotlin.services.globalaccelerator.model.InvalidArgumentException
import aws.sdk.kotlin.services.globalaccelerator.model.InvalidNextTokenException
import aws.sdk.kotlin.services.globalaccelerator.model.InvalidPortRangeException
import aws.sdk.kotlin.services.globalaccelerator.model.LimitExceededException
import aws.sdk.kotlin.services.globalaccelerator.model.ListenerNotFoundException
import aws.sdk.kotlin.services.globalaccelerator.model.TransactionInProgressException
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import kotlin.reflect.KClass
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull

class ErrorDeserializerTest {
    /**
     * Fails the test unless reading the payload with status 400 throws a
     * GlobalAcceleratorException or a subclass, and returns that exception for further checks.
     */
    private fun errorFrom(deserializer: HttpDeserializer.NonStreaming<*>, payload: String) =
        assertFailsWith<GlobalAcceleratorException> { deserializer.read(payload, status = 400) }

    @Test
    fun eachOperationThrowsItsModeledErrors() {
        // Each case pairs an operation deserializer with an error code it must recognize.
        // UpdateCrossAccountAttachmentOperationDeserializer appears twice because one deserializer
        // is checked against two codes.
        val cases: List<Triple<HttpDeserializer.NonStreaming<*>, String, KClass<out GlobalAcceleratorException>>> = listOf(
            Triple(CreateCustomRoutingAcceleratorOperationDeserializer(), "LimitExceededException", LimitExceededException::class),
            Triple(DescribeListenerOperationDeserializer(), "ListenerNotFoundException", ListenerNotFoundException::class),
            Triple(ListCrossAccountAttachmentsOperationDeserializer(), "InvalidNextTokenException", InvalidNextTokenException::class),
            Triple(ListCrossAccountResourceAccountsOperationDeserializer(), "AccessDeniedException", AccessDeniedException::class),
            Triple(ListCrossAccountResourcesOperationDeserializer(), "AcceleratorNotFoundException", AcceleratorNotFoundException::class),
            Triple(ListCustomRoutingAcceleratorsOperationDeserializer(), "InvalidArgumentException", InvalidArgumentException::class),
            Triple(UpdateCrossAccountAttachmentOperationDeserializer(), "TransactionInProgressException", TransactionInProgressException::class),
            Triple(UpdateCrossAccountAttachmentOperationDeserializer(), "AttachmentNotFoundException", AttachmentNotFoundException::class),
            Triple(UpdateCustomRoutingAcceleratorAttributesOperationDeserializer(), "InternalServiceErrorException", InternalServiceErrorException::class),
            Triple(UpdateEndpointGroupOperationDeserializer(), "EndpointGroupNotFoundException", EndpointGroupNotFoundException::class),
            Triple(UpdateListenerOperationDeserializer(), "InvalidPortRangeException", InvalidPortRangeException::class),
        )
        for ((deserializer, code, type) in cases) {
            // The body carries the code under __type and a message built from it, such as
            // m-LimitExceededException, so a mix-up between cases shows up as a wrong message.
            val error = errorFrom(deserializer, """{"__type":"$code","Message":"m-$code"}""")
            assertEquals(type, error::class, code)
            assertEquals(code, error.errorCode)
            assertEquals("m-$code", error.message)
            // Both message and errorMessage must carry the text of the body's Message member.
            assertEquals("m-$code", error.errorMessage)
            assertEquals(400, error.statusCode)
        }
    }

    @Test
    fun anUnknownCodeIsTheBaseExceptionWithTheServiceMessage() {
        // The member here is a lowercase message, unlike in the modeled cases, and the test still
        // expects it to reach both message and errorMessage.
        val error = errorFrom(UpdateListenerOperationDeserializer(), """{"__type":"ThrottlingException","message":"slow down"}""")
        assertEquals(GlobalAcceleratorException::class, error::class)
        assertEquals("ThrottlingException", error.errorCode)
        assertEquals("slow down", error.message)
        assertEquals("slow down", error.errorMessage)
    }

    @Test
    fun aBodyThatIsNotJsonIsAParseFailure() {
        // An HTML body cannot be parsed as JSON, so the test expects a fixed message naming the
        // protocol, the parser error kept as the cause, and the status still 400.
        val error = errorFrom(DescribeListenerOperationDeserializer(), "<html>bad gateway</html>")
        assertEquals(GlobalAcceleratorException::class, error::class)
        assertEquals("Failed to parse response as 'awsJson1_1' error", error.message)
        assertNotNull(error.cause)
        assertEquals(400, error.statusCode)
    }
}

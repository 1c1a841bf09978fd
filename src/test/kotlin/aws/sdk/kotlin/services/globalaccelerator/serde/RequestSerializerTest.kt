/*
 * Checks that each operation serializer turns a request model into a POST to the root path whose
 * JSON body matches an expected document. Every case builds a request with the model DSL,
 * serializes it with the shared context from TestSupport, and passes the builder to
 * assertJsonPost. That helper parses both sides with Jackson, so key order and whitespace in the
 * expected text do not matter. Two cases look closer: one reads the body field by field to check
 * the generated idempotency token, and one checks a request that has no body.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.CreateCrossAccountAttachmentRequest
import aws.sdk.kotlin.services.globalaccelerator.model.DescribeEndpointGroupRequest
import aws.sdk.kotlin.services.globalaccelerator.model.DescribeListenerRequest
import aws.sdk.kotlin.services.globalaccelerator.model.EndpointConfiguration
import aws.sdk.kotlin.services.globalaccelerator.model.HealthCheckProtocol
import aws.sdk.kotlin.services.globalaccelerator.model.ListCrossAccountAttachmentsRequest
import aws.sdk.kotlin.services.globalaccelerator.model.ListCrossAccountResourceAccountsRequest
import aws.sdk.kotlin.services.globalaccelerator.model.ListCrossAccountResourcesRequest
import aws.sdk.kotlin.services.globalaccelerator.model.PortOverride
import aws.sdk.kotlin.services.globalaccelerator.model.PortRange
import aws.sdk.kotlin.services.globalaccelerator.model.Resource
import aws.sdk.kotlin.services.globalaccelerator.model.Tag
import aws.sdk.kotlin.services.globalaccelerator.model.UpdateCrossAccountAttachmentRequest
import aws.sdk.kotlin.services.globalaccelerator.model.UpdateCustomRoutingListenerRequest
import aws.sdk.kotlin.services.globalaccelerator.model.UpdateEndpointGroupRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import java.util.UUID
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class RequestSerializerTest {
    /**
     * Shared by the create and update cases; resourceJson is its expected serialized form, spliced
     * into their expected bodies so both check the nested Resource struct the same way.
     */
    private val resource = Resource { cidr = "10.0.0.0/24"; endpointId = "eni-1"; region = "us-west-2" }
    private val resourceJson = """{"Cidr":"10.0.0.0/24","EndpointId":"eni-1","Region":"us-west-2"}"""

    @Test
    fun createCrossAccountAttachment() {
        val request = CreateCrossAccountAttachmentRequest {
            idempotencyToken = "token-1"
            name = "shared"
            principals = listOf("111122223333")
            resources = listOf(resource)
            tags = listOf(Tag { key = "team"; value = "edge" })
        }
        // Expects each set member under its capitalized JSON key, the string lists as arrays, and
        // the Resource and Tag structs nested as objects.
        assertJsonPost(
            """{"IdempotencyToken":"token-1","Name":"shared","Principals":["111122223333"],"Resources":[$resourceJson],"Tags":[{"Key":"team","Value":"edge"}]}""",
            CreateCrossAccountAttachmentOperationSerializer().serialize(context, request),
        )
    }

    @Test
    fun createCrossAccountAttachmentGeneratesATokenWhenNoneIsGiven() {
        // Only name is set, so the serializer has to supply the token itself.
        val body = postedJson(CreateCrossAccountAttachmentOperationSerializer().serialize(context, CreateCrossAccountAttachmentRequest { name = "a" }))
        // fieldNames keeps document order, so this checks that the token comes first and that no
        // other member is written, not even an empty array for the unset lists.
        assertEquals(listOf("IdempotencyToken", "Name"), body.fieldNames().asSequence().toList())
        // UUID.fromString throws for text that is not in UUID form, which fails the test; the
        // token is random, so its value is never compared.
        UUID.fromString(body["IdempotencyToken"].asText())
    }

    @Test
    fun describeEndpointGroup() {
        assertJsonPost(
            """{"EndpointGroupArn":"arn:eg"}""",
            DescribeEndpointGroupOperationSerializer().serialize(context, DescribeEndpointGroupRequest { endpointGroupArn = "arn:eg" }),
        )
    }

    @Test
    fun describeListener() {
        assertJsonPost(
            """{"ListenerArn":"arn:l"}""",
            DescribeListenerOperationSerializer().serialize(context, DescribeListenerRequest { listenerArn = "arn:l" }),
        )
    }

    @Test
    fun listCrossAccountAttachments() {
        // maxResults is an Int and is expected as a JSON number, not a quoted string.
        assertJsonPost(
            """{"MaxResults":10,"NextToken":"n"}""",
            ListCrossAccountAttachmentsOperationSerializer().serialize(context, ListCrossAccountAttachmentsRequest { maxResults = 10; nextToken = "n" }),
        )
    }

    @Test
    fun listCrossAccountResourceAccountsSendsNoBody() {
        val request = ListCrossAccountResourceAccountsOperationSerializer().serialize(context, ListCrossAccountResourceAccountsRequest {})
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("/", request.url.path.encoded)
        // HttpBody.Empty is an object, so only that instance passes; postedJson cannot be used
        // here because it casts the body to HttpBody.Bytes.
        assertEquals(HttpBody.Empty, request.body)
        // With no body, no Content-Type header is expected; the lookup ignores case because
        // Headers keys are case-insensitive.
        assertNull(request.headers["Content-Type"])
    }

    @Test
    fun listCrossAccountResources() {
        val request = ListCrossAccountResourcesRequest {
            acceleratorArn = "arn:a"
            maxResults = 5
            nextToken = "n"
            resourceOwnerAwsAccountId = "111122223333"
        }
        assertJsonPost(
            """{"AcceleratorArn":"arn:a","MaxResults":5,"NextToken":"n","ResourceOwnerAwsAccountId":"111122223333"}""",
            ListCrossAccountResourcesOperationSerializer().serialize(context, request),
        )
    }

    @Test
    fun updateCrossAccountAttachment() {
        val request = UpdateCrossAccountAttachmentRequest {
            addPrincipals = listOf("1")
            addResources = listOf(resource)
            attachmentArn = "arn:att"
            name = "renamed"
            removePrincipals = listOf("2")
            // A Resource with only endpointId set must come out as an object with just that key,
            // so unset members of nested structs are left out.
            removeResources = listOf(Resource { endpointId = "eni-2" })
        }
        assertJsonPost(
            """{"AddPrincipals":["1"],"AddResources":[$resourceJson],"AttachmentArn":"arn:att","Name":"renamed","RemovePrincipals":["2"],"RemoveResources":[{"EndpointId":"eni-2"}]}""",
            UpdateCrossAccountAttachmentOperationSerializer().serialize(context, request),
        )
    }

    @Test
    fun aNullListIsLeftOutWhileAnEmptyListIsWritten() {
        // The other lists stay null and must not appear, while the empty addPrincipals must still
        // be written, as [].
        val request = UpdateCrossAccountAttachmentRequest { attachmentArn = "arn:att"; addPrincipals = emptyList() }
        assertJsonPost(
            """{"AddPrincipals":[],"AttachmentArn":"arn:att"}""",
            UpdateCrossAccountAttachmentOperationSerializer().serialize(context, request),
        )
    }

    @Test
    fun updateCustomRoutingListener() {
        val request = UpdateCustomRoutingListenerRequest {
            listenerArn = "arn:l"
            // The ports are Ints and are expected as JSON numbers inside the nested object.
            portRanges = listOf(PortRange { fromPort = 5000; toPort = 5010 })
        }
        assertJsonPost(
            """{"ListenerArn":"arn:l","PortRanges":[{"FromPort":5000,"ToPort":5010}]}""",
            UpdateCustomRoutingListenerOperationSerializer().serialize(context, request),
        )
    }

    @Test
    fun updateEndpointGroup() {
        val request = UpdateEndpointGroupRequest {
            // clientIpPreservationEnabled is expected under ClientIPPreservationEnabled, with IP
            // in capitals, so the key is not a plain capitalization of the property name.
            endpointConfigurations = listOf(EndpointConfiguration { attachmentArn = "arn:att"; clientIpPreservationEnabled = true; endpointId = "i-1"; weight = 128 })
            endpointGroupArn = "arn:eg"
            healthCheckIntervalSeconds = 30
            healthCheckPath = "/health"
            healthCheckPort = 8080
            // The enum is expected as its wire value HTTPS, not as the Kotlin constant name Https.
            healthCheckProtocol = HealthCheckProtocol.Https
            portOverrides = listOf(PortOverride { listenerPort = 80; endpointPort = 8080 })
            thresholdCount = 3
            // 75.5 is exact as a Float, so the written number parses to the same value as the 75.5
            // in the expected text.
            trafficDialPercentage = 75.5f
        }
        // The expected text spans several lines; that is harmless because both sides are parsed
        // before they are compared.
        assertJsonPost(
            """{"EndpointConfigurations":[{"AttachmentArn":"arn:att","ClientIPPreservationEnabled":true,"EndpointId":"i-1","Weight":128}],
               "EndpointGroupArn":"arn:eg","HealthCheckIntervalSeconds":30,"HealthCheckPath":"/health","HealthCheckPort":8080,
               "HealthCheckProtocol":"HTTPS","PortOverrides":[{"ListenerPort":80,"EndpointPort":8080}],"ThresholdCount":3,"TrafficDialPercentage":75.5}""",
            UpdateEndpointGroupOperationSerializer().serialize(context, request),
        )
    }
}

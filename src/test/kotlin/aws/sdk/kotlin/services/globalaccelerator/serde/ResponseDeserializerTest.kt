/*
 * Feeds JSON response bodies to operation deserializers through the read helper in TestSupport and
 * compares the resulting models with models built through the DSL. Shared fixtures pair a JSON
 * text with the model it should yield, so the same accelerator, listener and attachment are
 * checked across several operations. Further cases cover epoch-second timestamps with and without
 * fractions, enums read from wire values, an explicit null inside a list, members the model does
 * not know, and exact-case matching of enum values.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.Attachment
import aws.sdk.kotlin.services.globalaccelerator.model.CustomRoutingAccelerator
import aws.sdk.kotlin.services.globalaccelerator.model.CustomRoutingAcceleratorAttributes
import aws.sdk.kotlin.services.globalaccelerator.model.EndpointDescription
import aws.sdk.kotlin.services.globalaccelerator.model.HealthCheckProtocol
import aws.sdk.kotlin.services.globalaccelerator.model.IpAddressFamily
import aws.sdk.kotlin.services.globalaccelerator.model.IpSet
import aws.sdk.kotlin.services.globalaccelerator.model.Listener
import aws.sdk.kotlin.services.globalaccelerator.model.PortOverride
import aws.sdk.kotlin.services.globalaccelerator.model.PortRange
import aws.sdk.kotlin.services.globalaccelerator.model.Protocol
import aws.sdk.kotlin.services.globalaccelerator.model.Resource
import aws.smithy.kotlin.runtime.serde.DeserializationException
import java.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class ResponseDeserializerTest {
    private val acceleratorJson =
        """{"AcceleratorArn":"arn:acc","DnsName":"a1.example","Enabled":true,"Name":"edge",
           "IpSets":[{"IpAddressFamily":"IPv4","IpAddresses":["192.0.2.1","192.0.2.2"],"IpFamily":"IPv4"}]}"""
    /**
     * The model that acceleratorJson must produce; the equality checks against it depend on the
     * model comparing member values.
     */
    private val accelerator = CustomRoutingAccelerator {
        acceleratorArn = "arn:acc"
        dnsName = "a1.example"
        enabled = true
        name = "edge"
        // IPv4 in IpAddressFamily must become the enum constant Ipv4, while the same text under
        // IpFamily stays a plain string.
        ipSets = listOf(IpSet { ipAddressFamily = IpAddressFamily.Ipv4; ipAddresses = listOf("192.0.2.1", "192.0.2.2"); ipFamily = "IPv4" })
    }
    private val listenerJson = """{"ListenerArn":"arn:l","Protocol":"UDP","PortRanges":[{"FromPort":80,"ToPort":81}]}"""
    /**
     * The wire value UDP must map to Protocol.Udp.
     */
    private val listener = Listener { listenerArn = "arn:l"; protocol = Protocol.Udp; portRanges = listOf(PortRange { fromPort = 80; toPort = 81 }) }
    /**
     * CreatedTime has a fractional part and LastModifiedTime is a whole number, so both number
     * forms of a timestamp are exercised.
     */
    private val attachmentJson =
        """{"AttachmentArn":"arn:att","CreatedTime":1700000000.5,"LastModifiedTime":60,"Name":"shared",
           "Principals":["111122223333"],"Resources":[{"Cidr":"10.0.0.0/24","EndpointId":"eni-1","Region":"us-west-2"}]}"""

    /**
     * Takes a nullable attachment so callers can pass the result of a ?. chain; a null attachment
     * fails at the first assertion, because null is not the expected ARN.
     */
    private fun assertAttachment(attachment: Attachment?) {
        assertEquals("arn:att", attachment?.attachmentArn)
        // Epoch seconds, a fraction allowed.
        assertEquals(Instant.ofEpochSecond(1_700_000_000, 500_000_000), attachment?.createdTime)
        // 60 is a JSON integer, read as 60 seconds after the epoch with zero nanoseconds.
        assertEquals(Instant.ofEpochSecond(60), attachment?.lastModifiedTime)
        assertEquals("shared", attachment?.name)
        assertEquals(listOf("111122223333"), attachment?.principals)
        assertEquals(listOf(Resource { cidr = "10.0.0.0/24"; endpointId = "eni-1"; region = "us-west-2" }), attachment?.resources)
    }

    @Test
    fun createCustomRoutingAccelerator() {
        // The accelerator sits one level down, under an Accelerator member of the outer object.
        val response = CreateCustomRoutingAcceleratorOperationDeserializer().read("""{"Accelerator":$acceleratorJson}""")
        assertEquals(accelerator, response.accelerator)
    }

    @Test
    fun describeListener() {
        assertEquals(listener, DescribeListenerOperationDeserializer().read("""{"Listener":$listenerJson}""").listener)
    }

    @Test
    fun listCrossAccountAttachments() {
        val response = ListCrossAccountAttachmentsOperationDeserializer().read("""{"CrossAccountAttachments":[$attachmentJson],"NextToken":"n"}""")
        // Checking the size first gives a plain count mismatch before single() would throw on a
        // list of the wrong length.
        assertEquals(1, response.crossAccountAttachments?.size)
        assertAttachment(response.crossAccountAttachments?.single())
        assertEquals("n", response.nextToken)
    }

    @Test
    fun listCrossAccountResourceAccounts() {
        val response = ListCrossAccountResourceAccountsOperationDeserializer().read("""{"ResourceOwnerAwsAccountIds":["1","2"]}""")
        assertEquals(listOf("1", "2"), response.resourceOwnerAwsAccountIds)
    }

    @Test
    fun aNullElementInARequiredListFailsWhileAnUnknownMemberIsPassedOver() {
        val deserializer = ListCrossAccountResourceAccountsOperationDeserializer()
        // A null element in this list of required strings must raise DeserializationException
        // instead of producing a list that holds a null.
        assertFailsWith<DeserializationException> { deserializer.read("""{"ResourceOwnerAwsAccountIds":["1",null]}""") }
        // Added nests arrays and objects, with a ResourceOwnerAwsAccountIds key one level down,
        // and Later follows the known member. Getting exactly ["1"] shows that an unknown member
        // is skipped whole, that the nested key does not replace the top-level list, and that
        // reading goes on after it.
        val response = deserializer.read("""{"Added":{"Nested":[1,{"ResourceOwnerAwsAccountIds":["x"]}]},"ResourceOwnerAwsAccountIds":["1"],"Later":"s"}""")
        assertEquals(listOf("1"), response.resourceOwnerAwsAccountIds)
    }

    @Test
    fun listCrossAccountResources() {
        val response = ListCrossAccountResourcesOperationDeserializer().read(
            """{"CrossAccountResources":[{"AttachmentArn":"arn:att","Cidr":"10.0.0.0/24","EndpointId":"eni-1"}],"NextToken":"n"}""",
        )
        val resource = response.crossAccountResources?.single()
        // Compares three members in one assertion; if resource is null, every entry is null and
        // the assertion fails.
        assertEquals(listOf("arn:att", "10.0.0.0/24", "eni-1"), listOf(resource?.attachmentArn, resource?.cidr, resource?.endpointId))
        assertEquals("n", response.nextToken)
    }

    @Test
    fun listCustomRoutingAccelerators() {
        // Two copies of the same accelerator check that each element is read as its own struct and
        // that reading resumes correctly after the first one.
        val response = ListCustomRoutingAcceleratorsOperationDeserializer().read("""{"Accelerators":[$acceleratorJson,$acceleratorJson],"NextToken":"n"}""")
        assertEquals(listOf(accelerator, accelerator), response.accelerators)
        assertEquals("n", response.nextToken)
    }

    @Test
    fun updateCrossAccountAttachment() {
        // The attachment fixture again, this time as a single CrossAccountAttachment member rather
        // than as a list element.
        assertAttachment(UpdateCrossAccountAttachmentOperationDeserializer().read("""{"CrossAccountAttachment":$attachmentJson}""").crossAccountAttachment)
    }

    @Test
    fun updateCustomRoutingAcceleratorAttributes() {
        val response = UpdateCustomRoutingAcceleratorAttributesOperationDeserializer().read(
            """{"AcceleratorAttributes":{"FlowLogsEnabled":true,"FlowLogsS3Bucket":"logs","FlowLogsS3Prefix":"edge/"}}""",
        )
        assertEquals(CustomRoutingAcceleratorAttributes { flowLogsEnabled = true; flowLogsS3Bucket = "logs"; flowLogsS3Prefix = "edge/" }, response.acceleratorAttributes)
    }

    @Test
    fun updateEndpointGroup() {
        val response = UpdateEndpointGroupOperationDeserializer().read(
            """{"EndpointGroup":{"EndpointDescriptions":[{"ClientIPPreservationEnabled":false,"EndpointId":"i-1","Weight":100}],
               "EndpointGroupArn":"arn:eg","EndpointGroupRegion":"us-east-1","HealthCheckIntervalSeconds":10,"HealthCheckPath":"/",
               "HealthCheckPort":443,"HealthCheckProtocol":"HTTPS","PortOverrides":[{"EndpointPort":8443,"ListenerPort":443}],
               "ThresholdCount":2,"TrafficDialPercentage":50.5}}""",
        )
        // The !! fails the test with a NullPointerException if EndpointGroup was not read.
        val group = response.endpointGroup!!
        assertEquals(listOf(EndpointDescription { clientIpPreservationEnabled = false; endpointId = "i-1"; weight = 100 }), group.endpointDescriptions)
        assertEquals(listOf("arn:eg", "us-east-1", "/"), listOf(group.endpointGroupArn, group.endpointGroupRegion, group.healthCheckPath))
        // The three Int members are compared together as one list.
        assertEquals(listOf(10, 443, 2), listOf(group.healthCheckIntervalSeconds, group.healthCheckPort, group.thresholdCount))
        assertEquals(HealthCheckProtocol.Https, group.healthCheckProtocol)
        assertEquals(listOf(PortOverride { endpointPort = 8443; listenerPort = 443 }), group.portOverrides)
        // 50.5 is exact as a Float, so the comparison with 50.5f is not affected by rounding.
        assertEquals(50.5f, group.trafficDialPercentage)
    }

    @Test
    fun updateListener() {
        // The same fixture as describeListener: both operations are expected to read the same
        // Listener shape.
        assertEquals(listener, UpdateListenerOperationDeserializer().read("""{"Listener":$listenerJson}""").listener)
    }

    @Test
    fun protocolFromValueMatchesExactly() {
        assertEquals(Protocol.Tcp, Protocol.fromValue("TCP"))
        // Lowercase tcp does not equal TCP, so fromValue keeps the raw text in SdkUnknown instead
        // of failing.
        assertEquals(Protocol.SdkUnknown("tcp"), Protocol.fromValue("tcp"))
    }
}

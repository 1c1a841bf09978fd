/*
 * Builds the HTTP request for an UpdateEndpointGroup call. serialize fixes the method and path,
 * then takes the JSON body from serializeUpdateEndpointGroupOperationBody. That function writes
 * each request property only when it is non-null, so an unset property is absent from the JSON
 * rather than written as null. Lists are written one element at a time through the per-element
 * document serializers.
 */
package aws.sdk.kotlin.services.globalaccelerator.serde

import aws.sdk.kotlin.services.globalaccelerator.model.UpdateEndpointGroupRequest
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

class UpdateEndpointGroupOperationSerializer : HttpSerializer.NonStreaming<UpdateEndpointGroupRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateEndpointGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Every call goes to the root path; the operation is picked by the JSON body and headers,
        // not by the URL.
        builder.url.path.encoded = "/"
        val payload = serializeUpdateEndpointGroupOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing adds the JSON content type only if no Content-Type header is already present,
        // and it is skipped when the body is empty.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}

internal fun serializeUpdateEndpointGroupOperationBody(context: ExecutionContext, input: UpdateEndpointGroupRequest): ByteArray {
    val serializer = JsonSerializer()
    
    // The descriptors are rebuilt on each call and map each property to its JSON key and value
    // kind.
    val ENDPOINTCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("EndpointConfigurations"))
    val ENDPOINTGROUPARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndpointGroupArn"))
    val HEALTHCHECKINTERVALSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("HealthCheckIntervalSeconds"))
    val HEALTHCHECKPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("HealthCheckPath"))
    val HEALTHCHECKPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("HealthCheckPort"))
    val HEALTHCHECKPROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("HealthCheckProtocol"))
    val PORTOVERRIDES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("PortOverrides"))
    val THRESHOLDCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ThresholdCount"))
    val TRAFFICDIALPERCENTAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Float, JsonSerialName("TrafficDialPercentage"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build  {
        field(ENDPOINTCONFIGURATIONS_DESCRIPTOR)
        field(ENDPOINTGROUPARN_DESCRIPTOR)
        field(HEALTHCHECKINTERVALSECONDS_DESCRIPTOR)
        field(HEALTHCHECKPATH_DESCRIPTOR)
        field(HEALTHCHECKPORT_DESCRIPTOR)
        field(HEALTHCHECKPROTOCOL_DESCRIPTOR)
        field(PORTOVERRIDES_DESCRIPTOR)
        field(THRESHOLDCOUNT_DESCRIPTOR)
        field(TRAFFICDIALPERCENTAGE_DESCRIPTOR)
        
    }

    // Fields are written in the order of these calls, so a request that sets only endpointGroupArn
    // and thresholdCount = 3 gives an object with just EndpointGroupArn and then ThresholdCount 3.
    serializer.beginStruct(OBJ_DESCRIPTOR).apply  { 
        input.endpointConfigurations?.let { endpointConfigurations ->
            listField(ENDPOINTCONFIGURATIONS_DESCRIPTOR) { 
                for (el in endpointConfigurations) {
                    // Each endpoint configuration is wrapped so that
                    // serializeEndpointConfigurationDocument writes it as a nested JSON object
                    // inside the list.
                    serializeSdkSerializable(el.asSdkSerializable(::serializeEndpointConfigurationDocument))
                }
            }

        }
        input.endpointGroupArn?.let { field(ENDPOINTGROUPARN_DESCRIPTOR, it) }
        input.healthCheckIntervalSeconds?.let { field(HEALTHCHECKINTERVALSECONDS_DESCRIPTOR, it) }
        input.healthCheckPath?.let { field(HEALTHCHECKPATH_DESCRIPTOR, it) }
        input.healthCheckPort?.let { field(HEALTHCHECKPORT_DESCRIPTOR, it) }
        // The enum is written as its value string, not as the Kotlin constant name.
        input.healthCheckProtocol?.let { field(HEALTHCHECKPROTOCOL_DESCRIPTOR, it.value) }
        input.portOverrides?.let { portOverrides ->
            listField(PORTOVERRIDES_DESCRIPTOR) { 
                for (el in portOverrides) {
                    // Port overrides follow the same rule as endpoint configurations: a null list
                    // is left out, while an empty list is written as an empty JSON array.
                    serializeSdkSerializable(el.asSdkSerializable(::serializePortOverrideDocument))
                }
            }

        }
        input.thresholdCount?.let { field(THRESHOLDCOUNT_DESCRIPTOR, it) }
        input.trafficDialPercentage?.let { field(TRAFFICDIALPERCENTAGE_DESCRIPTOR, it) }
        
    }.endStruct()
    // The struct has been closed by endStruct above, so the bytes returned form one complete JSON
    // object.
    return serializer.toByteArray()
}

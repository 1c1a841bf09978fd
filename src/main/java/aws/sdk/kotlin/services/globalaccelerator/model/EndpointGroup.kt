/*
 * Describes an endpoint group as an immutable value of ten optional fields. Among them are
 * endpoint descriptions, region, health-check settings, port overrides, a threshold count and a
 * traffic dial percentage. Every instance is built from a Builder: the companion invoke starts
 * from all-null fields and copy from this group's values, and in both the caller's block runs
 * before build reads the builder. equals, hashCode and toString each walk the same ten fields in
 * the same order, and the builder copy constructor sets every one of them.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

public class EndpointGroup private constructor(builder: Builder) {
    public val endpointDescriptions: List<EndpointDescription>? = builder.endpointDescriptions
    public val endpointGroupArn: String? = builder.endpointGroupArn
    public val endpointGroupRegion: String? = builder.endpointGroupRegion
    public val healthCheckIntervalSeconds: Int? = builder.healthCheckIntervalSeconds
    public val healthCheckPath: String? = builder.healthCheckPath
    public val healthCheckPort: Int? = builder.healthCheckPort
    /**
     * HealthCheckProtocol values enter hashCode and equals through their own hashCode and equals.
     */
    public val healthCheckProtocol: HealthCheckProtocol? = builder.healthCheckProtocol
    public val portOverrides: List<PortOverride>? = builder.portOverrides
    public val thresholdCount: Int? = builder.thresholdCount
    /**
     * No bounds are applied here, so any Float the builder holds is stored as given.
     */
    public val trafficDialPercentage: Float? = builder.trafficDialPercentage

    public fun copy(block: Builder.() -> Unit = {}): EndpointGroup = Builder(this).apply(block).build()

    /**
     * Each step multiplies by 31 and adds the next field's hash, with null counting as 0. With
     * only thresholdCount 3 set, the result is 3 after that step and 93 after the last, since
     * trafficDialPercentage adds 0. A Float hashes to its IEEE bit pattern.
     */
    override fun hashCode(): Int {
        var result = endpointDescriptions?.hashCode() ?: 0
        result = 31 * result + (endpointGroupArn?.hashCode() ?: 0)
        result = 31 * result + (endpointGroupRegion?.hashCode() ?: 0)
        result = 31 * result + (healthCheckIntervalSeconds?.hashCode() ?: 0)
        result = 31 * result + (healthCheckPath?.hashCode() ?: 0)
        result = 31 * result + (healthCheckPort?.hashCode() ?: 0)
        result = 31 * result + (healthCheckProtocol?.hashCode() ?: 0)
        result = 31 * result + (portOverrides?.hashCode() ?: 0)
        result = 31 * result + (thresholdCount?.hashCode() ?: 0)
        result = 31 * result + (trafficDialPercentage?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as EndpointGroup

        // List fields compare element by element. Two groups whose endpointDescriptions hold equal
        // items in a different order are therefore not equal.
        if (endpointDescriptions != other.endpointDescriptions) return false
        if (endpointGroupArn != other.endpointGroupArn) return false
        if (endpointGroupRegion != other.endpointGroupRegion) return false
        if (healthCheckIntervalSeconds != other.healthCheckIntervalSeconds) return false
        if (healthCheckPath != other.healthCheckPath) return false
        if (healthCheckPort != other.healthCheckPort) return false
        if (healthCheckProtocol != other.healthCheckProtocol) return false
        if (portOverrides != other.portOverrides) return false
        if (thresholdCount != other.thresholdCount) return false
        if (trafficDialPercentage != other.trafficDialPercentage) return false

        return true
    }

    /**
     * Prints all ten fields in the order hashCode uses, showing null fields as null.
     */
    override fun toString(): String = buildString {
        append("EndpointGroup(")
        append("endpointDescriptions=$endpointDescriptions,")
        append("endpointGroupArn=$endpointGroupArn,")
        append("endpointGroupRegion=$endpointGroupRegion,")
        append("healthCheckIntervalSeconds=$healthCheckIntervalSeconds,")
        append("healthCheckPath=$healthCheckPath,")
        append("healthCheckPort=$healthCheckPort,")
        append("healthCheckProtocol=$healthCheckProtocol,")
        append("portOverrides=$portOverrides,")
        append("thresholdCount=$thresholdCount,")
        append("trafficDialPercentage=$trafficDialPercentage")
        append(")")
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): EndpointGroup = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        /**
         * Every builder field starts null, so fields a block skips are null in the built group.
         */
        public var endpointDescriptions: List<EndpointDescription>? = null

        public var endpointGroupArn: String? = null

        public var endpointGroupRegion: String? = null

        public var healthCheckIntervalSeconds: Int? = null

        public var healthCheckPath: String? = null

        public var healthCheckPort: Int? = null

        public var healthCheckProtocol: HealthCheckProtocol? = null

        public var portOverrides: List<PortOverride>? = null

        public var thresholdCount: Int? = null

        public var trafficDialPercentage: Float? = null

        /**
         * Assigns the same list references, so copy shares endpointDescriptions and portOverrides
         * with the source group.
         */
        @PublishedApi
        internal constructor(x: EndpointGroup) : this() {
            this.endpointDescriptions = x.endpointDescriptions
            this.endpointGroupArn = x.endpointGroupArn
            this.endpointGroupRegion = x.endpointGroupRegion
            this.healthCheckIntervalSeconds = x.healthCheckIntervalSeconds
            this.healthCheckPath = x.healthCheckPath
            this.healthCheckPort = x.healthCheckPort
            this.healthCheckProtocol = x.healthCheckProtocol
            this.portOverrides = x.portOverrides
            this.thresholdCount = x.thresholdCount
            this.trafficDialPercentage = x.trafficDialPercentage
        }

        @PublishedApi
        internal fun build(): EndpointGroup = EndpointGroup(this)

        internal fun correctErrors() : Builder = apply {
        }
    }
}

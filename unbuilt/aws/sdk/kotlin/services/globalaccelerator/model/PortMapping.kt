/*
 * Carries one port mapping: an accelerator port, a destination socket address, a traffic state, an
 * endpoint group ARN, an endpoint id and a list of protocols, all optional. Instances are
 * immutable and come from a nested Builder, either through the companion's invoke or through copy,
 * which preloads the Builder from the current object. The Builder also has a nested DSL for the
 * socket address that builds a SocketAddress through that type's companion and stores it. equals,
 * hashCode and toString cover all six fields.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PortMapping private constructor(builder: Builder) {
    public val acceleratorPort: Int? = builder.acceleratorPort
    public val destinationSocketAddress: SocketAddress? = builder.destinationSocketAddress
    public val destinationTrafficState: CustomRoutingDestinationTrafficState? = builder.destinationTrafficState
    public val endpointGroupArn: String? = builder.endpointGroupArn
    public val endpointId: String? = builder.endpointId
    /**
     * The list is stored as the builder held it, so equality and hashing follow the list's own
     * element-by-element comparison.
     */
    public val protocols: List<CustomRoutingProtocol>? = builder.protocols

    public fun copy(block: Builder.() -> Unit = {}): PortMapping = Builder(this).apply(block).build()

    /**
     * Folds the fields in declaration order with the multiplier 31, so swapping the values of two
     * fields usually changes the hash; each null field adds 0 before the next multiplication.
     */
    override fun hashCode(): Int {
        var result = acceleratorPort?.hashCode() ?: 0
        result = 31 * result + (destinationSocketAddress?.hashCode() ?: 0)
        result = 31 * result + (destinationTrafficState?.hashCode() ?: 0)
        result = 31 * result + (endpointGroupArn?.hashCode() ?: 0)
        result = 31 * result + (endpointId?.hashCode() ?: 0)
        result = 31 * result + (protocols?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PortMapping

        if (acceleratorPort != other.acceleratorPort) return false
        if (destinationSocketAddress != other.destinationSocketAddress) return false
        if (destinationTrafficState != other.destinationTrafficState) return false
        if (endpointGroupArn != other.endpointGroupArn) return false
        if (endpointId != other.endpointId) return false
        if (protocols != other.protocols) return false

        return true
    }

    override fun toString(): String = buildString {
        append("PortMapping(")
        append("acceleratorPort=$acceleratorPort,")
        append("destinationSocketAddress=$destinationSocketAddress,")
        append("destinationTrafficState=$destinationTrafficState,")
        append("endpointGroupArn=$endpointGroupArn,")
        append("endpointId=$endpointId,")
        append("protocols=$protocols")
        append(")")
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PortMapping = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var acceleratorPort: Int? = null

        public var destinationSocketAddress: SocketAddress? = null

        public var destinationTrafficState: CustomRoutingDestinationTrafficState? = null

        public var endpointGroupArn: String? = null

        public var endpointId: String? = null

        public var protocols: List<CustomRoutingProtocol>? = null

        @PublishedApi
        internal constructor(x: PortMapping) : this() {
            this.acceleratorPort = x.acceleratorPort
            this.destinationSocketAddress = x.destinationSocketAddress
            this.destinationTrafficState = x.destinationTrafficState
            this.endpointGroupArn = x.endpointGroupArn
            this.endpointId = x.endpointId
            this.protocols = x.protocols
        }

        @PublishedApi
        internal fun build(): PortMapping = PortMapping(this)

        /**
         * Replaces any address set before with a new one built from the block; calling it twice
         * keeps only the second result.
         */
        public fun destinationSocketAddress(block: SocketAddress.Builder.() -> Unit) {
            	this.destinationSocketAddress = awsSdkKotlinServicesGlobalacceleratorModelSocketAddressDslBuilderRef.invoke(block)
        }

        internal fun correctErrors() : Builder = apply {
        }
    }
}

/**
 * Holds the SocketAddress companion at top level so the Builder's DSL method can call its invoke
 * with the caller's block.
 */
private val awsSdkKotlinServicesGlobalacceleratorModelSocketAddressDslBuilderRef =
aws.sdk.kotlin.services.globalaccelerator.model.SocketAddress.Companion

/*
 * Describes a port range by optional first and last ports, held as an immutable value made through
 * a nested Builder. The companion's invoke and copy both apply a caller block to a Builder and
 * then call build; copy first loads the current values so unset fields keep them. Nothing here
 * ties fromPort to toPort, so either may be null or fromPort may exceed toPort.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A complex type for a range of ports.
 * @param fromPort The first port in the range of ports.
 * @param toPort The last port in the range of ports.
 */
public class PortRange private constructor(builder: Builder) {
    public val fromPort: Int? = builder.fromPort
    public val toPort: Int? = builder.toPort

    public fun copy(block: Builder.() -> Unit = {}): PortRange = Builder(this).apply(block).build()

    /**
     * For example fromPort 1 and toPort 2 give 31*1+2 = 33, and a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = fromPort?.hashCode() ?: 0
        result = 31 * result + (toPort?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PortRange

        if (fromPort != other.fromPort) return false
        if (toPort != other.toPort) return false

        return true
    }

    override fun toString(): String = buildString {
        append("PortRange(")
        append("fromPort=$fromPort,")
        append("toPort=$toPort")
        append(")")
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PortRange = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var fromPort: Int? = null

        public var toPort: Int? = null

        @PublishedApi
        internal constructor(x: PortRange) : this() {
            this.fromPort = x.fromPort
            this.toPort = x.toPort
        }

        @PublishedApi
        internal fun build(): PortRange = PortRange(this)

        internal fun correctErrors() : Builder = apply {
        }
    }
}

/*
 * Holds an optional endpoint port and listener port as an immutable value made through a nested
 * Builder. Callers get one from the companion's invoke, which runs a block on a fresh Builder and
 * then calls build, or from copy, which first loads the current values into a Builder so fields
 * the block leaves alone carry over. Equality, hashing and the string form all cover both fields,
 * and null counts as a value of its own.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Provides a complex type that contains a ListenerPort value and an EndpointPort value.
 */
public class PortOverride private constructor(builder: Builder) {
    public val endpointPort: Int? = builder.endpointPort
    public val listenerPort: Int? = builder.listenerPort

    /**
     * With the default empty block, copy returns a new instance equal to this one.
     */
    public fun copy(block: Builder.() -> Unit = {}): PortOverride = Builder(this).apply(block).build()

    /**
     * Combines the fields as 31 times the endpoint hash plus the listener hash, with null counting
     * as 0; for example endpointPort 80 and listenerPort null give 31*80 = 2480.
     */
    override fun hashCode(): Int {
        var result = endpointPort?.hashCode() ?: 0
        result = 31 * result + (listenerPort?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PortOverride

        if (endpointPort != other.endpointPort) return false
        if (listenerPort != other.listenerPort) return false

        return true
    }

    override fun toString(): String = buildString {
        append("PortOverride(")
        append("endpointPort=$endpointPort,")
        append("listenerPort=$listenerPort")
        append(")")
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PortOverride = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var endpointPort: Int? = null

        public var listenerPort: Int? = null

        @PublishedApi
        internal constructor(x: PortOverride) : this() {
            this.endpointPort = x.endpointPort
            this.listenerPort = x.listenerPort
        }

        @PublishedApi
        internal fun build(): PortOverride = PortOverride(this)

        internal fun correctErrors() : Builder = apply {
        }
    }
}

/*
 * Describes a listener by its ARN, port ranges and protocol as one value object. Equality and
 * hashing include all three fields. The port ranges compare as an ordered list, so the same ranges
 * in another order form a different Listener.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

public class Listener private constructor(builder: Builder) {
    public val listenerArn: String? = builder.listenerArn
    public val portRanges: List<PortRange>? = builder.portRanges
    /**
     * Nullable, so a Listener can be built without any protocol.
     */
    public val protocol: Protocol? = builder.protocol

    public fun copy(block: Builder.() -> Unit = {}): Listener = Builder(this).apply(block).build()

    override fun hashCode(): Int {
        var result = listenerArn?.hashCode() ?: 0
        result = 31 * result + (portRanges?.hashCode() ?: 0)
        // A null protocol adds 0 at this last step, so the hash is then just 31 times the previous
        // partial result.
        result = 31 * result + (protocol?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Listener

        if (listenerArn != other.listenerArn) return false
        if (portRanges != other.portRanges) return false
        if (protocol != other.protocol) return false

        return true
    }

    override fun toString(): String = buildString {
        append("Listener(")
        append("listenerArn=$listenerArn,")
        append("portRanges=$portRanges,")
        append("protocol=$protocol")
        append(")")
    }

    public companion object {
        /**
         * Listener { listenerArn = "arn"; protocol = null } leaves portRanges null, and toString
         * then prints Listener(listenerArn=arn,portRanges=null,protocol=null).
         */
        public operator fun invoke(block: Builder.() -> Unit): Listener = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var listenerArn: String? = null

        public var portRanges: List<PortRange>? = null

        public var protocol: Protocol? = null

        @PublishedApi
        internal constructor(x: Listener) : this() {
            this.listenerArn = x.listenerArn
            this.portRanges = x.portRanges
            this.protocol = x.protocol
        }

        @PublishedApi
        internal fun build(): Listener = Listener(this)

        internal fun correctErrors() : Builder = apply {
        }
    }
}

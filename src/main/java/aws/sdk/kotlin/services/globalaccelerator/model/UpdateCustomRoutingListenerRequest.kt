/*
 * Carries the input for updating a custom routing listener: a listener ARN and an optional list of
 * port ranges. Instances are built only through the nested Builder, either from scratch via the
 * companion invoke or from an existing request via copy. Both fields may be null because build
 * runs no checks. equals, hashCode and toString each cover the two fields in declaration order,
 * and the list is compared with the list's own equality.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateCustomRoutingListenerRequest private constructor(builder: Builder) {
    public val listenerArn: String? = builder.listenerArn
    public val portRanges: List<PortRange>? = builder.portRanges

    /**
     * Fields not touched by the block keep their current values in the new request.
     */
    public fun copy(block: Builder.() -> Unit = {}): UpdateCustomRoutingListenerRequest = Builder(this).apply(block).build()

    override fun hashCode(): Int {
        var result = listenerArn?.hashCode() ?: 0
        // The two hashes are folded with the multiplier 31. For example, with listenerArn hashing
        // to 5 and portRanges null the result is 31 * 5 + 0 = 155.
        result = 31 * result + (portRanges?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateCustomRoutingListenerRequest

        if (listenerArn != other.listenerArn) return false
        // List equality is element by element in order, so the same ranges in a different order
        // make the requests unequal.
        if (portRanges != other.portRanges) return false

        return true
    }

    override fun toString(): String = buildString {
        append("UpdateCustomRoutingListenerRequest(")
        append("listenerArn=$listenerArn,")
        append("portRanges=$portRanges")
        append(")")
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateCustomRoutingListenerRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var listenerArn: String? = null

        public var portRanges: List<PortRange>? = null

        @PublishedApi
        internal constructor(x: UpdateCustomRoutingListenerRequest) : this() {
            this.listenerArn = x.listenerArn
            // The list reference is shared with the source request rather than rebuilt.
            this.portRanges = x.portRanges
        }

        @PublishedApi
        internal fun build(): UpdateCustomRoutingListenerRequest = UpdateCustomRoutingListenerRequest(this)

        internal fun correctErrors() : Builder = apply {
        }
    }
}

/*
 * Describes an endpoint with an attachment ARN, a client IP preservation flag, an endpoint ID and
 * an integer weight, all optional and fixed after construction. A Builder, reached through the
 * companion invoke or copy, collects the values, and build hands them to the private constructor.
 * equals, hashCode and toString each use the four fields in declaration order.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

public class EndpointConfiguration private constructor(builder: Builder) {
    public val attachmentArn: String? = builder.attachmentArn
    public val clientIpPreservationEnabled: Boolean? = builder.clientIpPreservationEnabled
    public val endpointId: String? = builder.endpointId
    public val weight: Int? = builder.weight

    /**
     * The block may change any subset of the fields; the rest keep this instance's values.
     */
    public fun copy(block: Builder.() -> Unit = {}): EndpointConfiguration = Builder(this).apply(block).build()

    /**
     * An Int hashes to itself, so with endpointId hashing to e and weight 5, the result is 31e +
     * 5. If every field is null the result is 0.
     */
    override fun hashCode(): Int {
        var result = attachmentArn?.hashCode() ?: 0
        result = 31 * result + (clientIpPreservationEnabled?.hashCode() ?: 0)
        result = 31 * result + (endpointId?.hashCode() ?: 0)
        result = 31 * result + (weight?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as EndpointConfiguration

        if (attachmentArn != other.attachmentArn) return false
        if (clientIpPreservationEnabled != other.clientIpPreservationEnabled) return false
        if (endpointId != other.endpointId) return false
        // weight is an Int?, so a null weight and a weight of 0 are not equal.
        if (weight != other.weight) return false

        return true
    }

    override fun toString(): String = buildString {
        append("EndpointConfiguration(")
        append("attachmentArn=$attachmentArn,")
        append("clientIpPreservationEnabled=$clientIpPreservationEnabled,")
        append("endpointId=$endpointId,")
        append("weight=$weight")
        append(")")
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): EndpointConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var attachmentArn: String? = null

        public var clientIpPreservationEnabled: Boolean? = null

        public var endpointId: String? = null

        /**
         * No range is checked here; any Int, including a negative one, is kept as given.
         */
        public var weight: Int? = null

        @PublishedApi
        internal constructor(x: EndpointConfiguration) : this() {
            this.attachmentArn = x.attachmentArn
            this.clientIpPreservationEnabled = x.clientIpPreservationEnabled
            this.endpointId = x.endpointId
            this.weight = x.weight
        }

        @PublishedApi
        internal fun build(): EndpointConfiguration = EndpointConfiguration(this)

        internal fun correctErrors() : Builder = apply {
        }
    }
}

/*
 * Stores an attachment ARN, a CIDR and an endpoint ID, all optional, as an immutable value filled
 * from a Builder. The companion invoke builds from a fresh builder and copy from one seeded with
 * this instance; each applies the caller's block first. equals, hashCode and toString read the
 * three fields in the same order.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CrossAccountResource private constructor(builder: Builder) {
    public val attachmentArn: String? = builder.attachmentArn
    public val cidr: String? = builder.cidr
    public val endpointId: String? = builder.endpointId

    public fun copy(block: Builder.() -> Unit = {}): CrossAccountResource = Builder(this).apply(block).build()

    /**
     * With only cidr set to a string of hash c, the steps give 0, then c, then 31c.
     */
    override fun hashCode(): Int {
        var result = attachmentArn?.hashCode() ?: 0
        result = 31 * result + (cidr?.hashCode() ?: 0)
        result = 31 * result + (endpointId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Checks for an exact class match first, then compares the three fields in turn, stopping
        // at the first mismatch.
        if (other == null || this::class != other::class) return false

        other as CrossAccountResource

        if (attachmentArn != other.attachmentArn) return false
        if (cidr != other.cidr) return false
        if (endpointId != other.endpointId) return false

        return true
    }

    override fun toString(): String = buildString {
        append("CrossAccountResource(")
        append("attachmentArn=$attachmentArn,")
        append("cidr=$cidr,")
        append("endpointId=$endpointId")
        append(")")
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CrossAccountResource = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var attachmentArn: String? = null

        public var cidr: String? = null

        public var endpointId: String? = null

        @PublishedApi
        internal constructor(x: CrossAccountResource) : this() {
            this.attachmentArn = x.attachmentArn
            this.cidr = x.cidr
            this.endpointId = x.endpointId
        }

        @PublishedApi
        internal fun build(): CrossAccountResource = CrossAccountResource(this)

        internal fun correctErrors() : Builder = apply {
        }
    }
}

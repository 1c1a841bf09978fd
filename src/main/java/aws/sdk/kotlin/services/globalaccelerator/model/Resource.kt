/*
 * Identifies a resource by a CIDR string, an endpoint ID and a region, all optional and unchecked
 * here, so the builder accepts any combination, including none. Equality, hashing and toString
 * cover every field.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

public class Resource private constructor(builder: Builder) {
    public val cidr: String? = builder.cidr
    public val endpointId: String? = builder.endpointId
    public val region: String? = builder.region

    public fun copy(block: Builder.() -> Unit = {}): Resource = Builder(this).apply(block).build()

    override fun hashCode(): Int {
        // Worked example: with all three fields null the hash is 0. If only region is set, the
        // hash equals that string's hashCode, since it is added last with no further
        // multiplication.
        var result = cidr?.hashCode() ?: 0
        result = 31 * result + (endpointId?.hashCode() ?: 0)
        result = 31 * result + (region?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Resource

        if (cidr != other.cidr) return false
        if (endpointId != other.endpointId) return false
        if (region != other.region) return false

        return true
    }

    /**
     * Values print unquoted, so a null field and the text "null" look the same.
     */
    override fun toString(): String = buildString {
        append("Resource(")
        append("cidr=$cidr,")
        append("endpointId=$endpointId,")
        append("region=$region")
        append(")")
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Resource = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var cidr: String? = null

        public var endpointId: String? = null

        public var region: String? = null

        @PublishedApi
        internal constructor(x: Resource) : this() {
            this.cidr = x.cidr
            this.endpointId = x.endpointId
            this.region = x.region
        }

        @PublishedApi
        internal fun build(): Resource = Resource(this)

        internal fun correctErrors() : Builder = apply {
        }
    }
}

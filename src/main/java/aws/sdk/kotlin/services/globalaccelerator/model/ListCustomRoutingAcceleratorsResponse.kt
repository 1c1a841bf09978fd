/*
 * Holds one page of custom routing accelerators and the token for the following page. Fields are
 * fixed at build time. Callers change them only through copy, which feeds a builder pre-filled
 * from this object and returns a new response.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListCustomRoutingAcceleratorsResponse private constructor(builder: Builder) {
    public val accelerators: List<CustomRoutingAccelerator>? = builder.accelerators
    public val nextToken: String? = builder.nextToken

    public fun copy(block: Builder.() -> Unit = {}): ListCustomRoutingAcceleratorsResponse = Builder(this).apply(block).build()

    override fun hashCode(): Int {
        // Each element's own hashCode feeds the list hash, so the result depends on how
        // CustomRoutingAccelerator hashes.
        var result = accelerators?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListCustomRoutingAcceleratorsResponse

        // Element-wise comparison likewise relies on CustomRoutingAccelerator's equals.
        if (accelerators != other.accelerators) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    override fun toString(): String = buildString {
        append("ListCustomRoutingAcceleratorsResponse(")
        append("accelerators=$accelerators,")
        append("nextToken=$nextToken")
        append(")")
    }

    public companion object {
        /**
         * Example: ListCustomRoutingAcceleratorsResponse { accelerators = listOf(); nextToken =
         * null } gives a response whose list is empty rather than null.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListCustomRoutingAcceleratorsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var accelerators: List<CustomRoutingAccelerator>? = null

        public var nextToken: String? = null

        @PublishedApi
        internal constructor(x: ListCustomRoutingAcceleratorsResponse) : this() {
            this.accelerators = x.accelerators
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListCustomRoutingAcceleratorsResponse = ListCustomRoutingAcceleratorsResponse(this)

        internal fun correctErrors() : Builder = apply {
        }
    }
}

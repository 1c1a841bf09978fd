/*
 * Carries the paging inputs for listing cross-account attachments: a page size and a token from a
 * previous page, both optional. Instances are built only through the builder, either fresh via the
 * companion invoke or seeded from an existing request via copy.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListCrossAccountAttachmentsRequest private constructor(builder: Builder) {
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken

    /**
     * Handy for paging: request.copy { nextToken = response.nextToken } keeps maxResults and swaps
     * only the token.
     */
    public fun copy(block: Builder.() -> Unit = {}): ListCrossAccountAttachmentsRequest = Builder(this).apply(block).build()

    override fun hashCode(): Int {
        // Example: maxResults 10 and nextToken null gives 31 * 10 + 0 = 310.
        var result = maxResults?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, not just a compatible type.
        if (other == null || this::class != other::class) return false

        other as ListCrossAccountAttachmentsRequest

        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    override fun toString(): String = buildString {
        append("ListCrossAccountAttachmentsRequest(")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken")
        append(")")
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListCrossAccountAttachmentsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var maxResults: Int? = null

        public var nextToken: String? = null

        @PublishedApi
        internal constructor(x: ListCrossAccountAttachmentsRequest) : this() {
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListCrossAccountAttachmentsRequest = ListCrossAccountAttachmentsRequest(this)

        internal fun correctErrors() : Builder = apply {
        }
    }
}

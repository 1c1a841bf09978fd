/*
 * One page of cross-account resource entries with the paging token, built through the nested
 * builder and compared by content. copy starts from the current list and token, so copy {
 * nextToken = null } yields the same resources without a token.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListCrossAccountResourcesResponse private constructor(builder: Builder) {
    public val crossAccountResources: List<CrossAccountResource>? = builder.crossAccountResources
    public val nextToken: String? = builder.nextToken

    public fun copy(block: Builder.() -> Unit = {}): ListCrossAccountResourcesResponse = Builder(this).apply(block).build()

    override fun hashCode(): Int {
        // Example: a null list and a null token hash to 0, the same as an empty
        // ListCrossAccountAttachmentsResponse, because the hash does not include the class.
        var result = crossAccountResources?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A response of another type with matching field values still compares unequal.
        if (other == null || this::class != other::class) return false

        other as ListCrossAccountResourcesResponse

        if (crossAccountResources != other.crossAccountResources) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    override fun toString(): String = buildString {
        append("ListCrossAccountResourcesResponse(")
        append("crossAccountResources=$crossAccountResources,")
        append("nextToken=$nextToken")
        append(")")
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListCrossAccountResourcesResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var crossAccountResources: List<CrossAccountResource>? = null

        public var nextToken: String? = null

        @PublishedApi
        internal constructor(x: ListCrossAccountResourcesResponse) : this() {
            // Shares the source list rather than duplicating it, so both responses see the same
            // elements.
            this.crossAccountResources = x.crossAccountResources
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListCrossAccountResourcesResponse = ListCrossAccountResourcesResponse(this)

        internal fun correctErrors() : Builder = apply {
        }
    }
}

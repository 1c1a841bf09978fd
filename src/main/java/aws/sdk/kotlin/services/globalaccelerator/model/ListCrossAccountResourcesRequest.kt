/*
 * Gathers the inputs for listing cross-account resources: an accelerator ARN, a resource owner
 * account ID and paging values, all nullable here. The builder lets callers set any subset.
 * Nothing in this class checks which fields are set or validates their content, such as whether
 * maxResults is positive.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListCrossAccountResourcesRequest private constructor(builder: Builder) {
    public val acceleratorArn: String? = builder.acceleratorArn
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken
    public val resourceOwnerAwsAccountId: String? = builder.resourceOwnerAwsAccountId

    /**
     * Handy for walking pages: request.copy { nextToken = page.nextToken } keeps the ARN, owner ID
     * and page size.
     */
    public fun copy(block: Builder.() -> Unit = {}): ListCrossAccountResourcesRequest = Builder(this).apply(block).build()

    override fun hashCode(): Int {
        // Folds fields in declaration order. With only maxResults = 5 set, the hash is ((0 * 31 +
        // 5) * 31 + 0) * 31 + 0 = 4805.
        var result = acceleratorArn?.hashCode() ?: 0
        result = 31 * result + (maxResults?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (resourceOwnerAwsAccountId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListCrossAccountResourcesRequest

        if (acceleratorArn != other.acceleratorArn) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false
        // Any single differing field, including the token, makes two requests unequal.
        if (resourceOwnerAwsAccountId != other.resourceOwnerAwsAccountId) return false

        return true
    }

    override fun toString(): String = buildString {
        append("ListCrossAccountResourcesRequest(")
        append("acceleratorArn=$acceleratorArn,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("resourceOwnerAwsAccountId=$resourceOwnerAwsAccountId")
        append(")")
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListCrossAccountResourcesRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var acceleratorArn: String? = null

        public var maxResults: Int? = null

        public var nextToken: String? = null

        public var resourceOwnerAwsAccountId: String? = null

        @PublishedApi
        internal constructor(x: ListCrossAccountResourcesRequest) : this() {
            this.acceleratorArn = x.acceleratorArn
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
            this.resourceOwnerAwsAccountId = x.resourceOwnerAwsAccountId
        }

        @PublishedApi
        internal fun build(): ListCrossAccountResourcesRequest = ListCrossAccountResourcesRequest(this)

        internal fun correctErrors() : Builder = apply {
        }
    }
}

/*
 * Wraps a list of resource owner account ID strings, with value equality and hashing over that
 * single list. As with the other model classes here, instances are made only by the builder,
 * through invoke or copy.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListCrossAccountResourceAccountsResponse private constructor(builder: Builder) {
    public val resourceOwnerAwsAccountIds: List<String>? = builder.resourceOwnerAwsAccountIds

    public fun copy(block: Builder.() -> Unit = {}): ListCrossAccountResourceAccountsResponse = Builder(this).apply(block).build()

    override fun hashCode(): Int {
        // With a null list the hash is 0. With an empty list it is the empty list's hash, 1, so
        // the two cases hash differently.
        var result = resourceOwnerAwsAccountIds?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListCrossAccountResourceAccountsResponse

        // Compares lists by element and order, so a list with the same IDs in another order makes
        // a different response.
        if (resourceOwnerAwsAccountIds != other.resourceOwnerAwsAccountIds) return false

        return true
    }

    override fun toString(): String = buildString {
        append("ListCrossAccountResourceAccountsResponse(")
        append("resourceOwnerAwsAccountIds=$resourceOwnerAwsAccountIds")
        append(")")
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListCrossAccountResourceAccountsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var resourceOwnerAwsAccountIds: List<String>? = null

        @PublishedApi
        internal constructor(x: ListCrossAccountResourceAccountsResponse) : this() {
            this.resourceOwnerAwsAccountIds = x.resourceOwnerAwsAccountIds
        }

        @PublishedApi
        internal fun build(): ListCrossAccountResourceAccountsResponse = ListCrossAccountResourceAccountsResponse(this)

        internal fun correctErrors() : Builder = apply {
        }
    }
}

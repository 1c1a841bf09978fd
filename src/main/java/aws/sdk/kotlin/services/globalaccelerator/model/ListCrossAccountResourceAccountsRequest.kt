/*
 * Request with no fields, so every instance is interchangeable. equals checks only the class and
 * hashCode returns the class's hash, which makes any two instances equal with the same hash.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListCrossAccountResourceAccountsRequest private constructor(builder: Builder) {
    public fun copy(block: Builder.() -> Unit = {}): ListCrossAccountResourceAccountsRequest = Builder(this).apply(block).build()

    override fun hashCode(): Int = this::class.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        return true
    }

    override fun toString(): String = buildString {
        append("ListCrossAccountResourceAccountsRequest(")
        // Prints ListCrossAccountResourceAccountsRequest() with nothing between the parentheses.
        append(")")
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListCrossAccountResourceAccountsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        @PublishedApi
        internal constructor(@Suppress("UNUSED_PARAMETER") x: ListCrossAccountResourceAccountsRequest) : this()

        @PublishedApi
        internal fun build(): ListCrossAccountResourceAccountsRequest = ListCrossAccountResourceAccountsRequest(this)

        internal fun correctErrors() : Builder = apply {
        }
    }
}

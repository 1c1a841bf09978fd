/*
 * Wraps the endpoint group returned by an update in an immutable value with one optional field.
 * The companion invoke builds from a configuration block, and copy rebuilds from this instance's
 * field plus any changes the block makes. equals requires the same runtime class and an equal
 * group. The hash is the group's hash, or 0 when there is none.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateEndpointGroupResponse private constructor(builder: Builder) {
    public val endpointGroup: EndpointGroup? = builder.endpointGroup

    /**
     * Leaving the block empty gives a new response whose endpointGroup refers to the same object
     * as this one.
     */
    public fun copy(block: Builder.() -> Unit = {}): UpdateEndpointGroupResponse = Builder(this).apply(block).build()

    override fun hashCode(): Int {
        // With endpointGroup null the result is 0.
        var result = endpointGroup?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateEndpointGroupResponse

        if (endpointGroup != other.endpointGroup) return false

        return true
    }

    override fun toString(): String = buildString {
        append("UpdateEndpointGroupResponse(")
        append("endpointGroup=$endpointGroup")
        append(")")
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateEndpointGroupResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var endpointGroup: EndpointGroup? = null

        @PublishedApi
        internal constructor(x: UpdateEndpointGroupResponse) : this() {
            this.endpointGroup = x.endpointGroup
        }

        @PublishedApi
        internal fun build(): UpdateEndpointGroupResponse = UpdateEndpointGroupResponse(this)

        /**
         * Nothing is corrected, so a null endpointGroup reaches build unchanged.
         */
        internal fun correctErrors() : Builder = apply {
        }
    }
}

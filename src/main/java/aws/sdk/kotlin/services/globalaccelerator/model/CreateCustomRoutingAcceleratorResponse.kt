/*
 * Wraps one optional CustomRoutingAccelerator in an immutable response value. It is created
 * through the companion invoke or copy, both of which fill a Builder and then build. Equality,
 * hash and text form all come from that single field.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateCustomRoutingAcceleratorResponse private constructor(builder: Builder) {
    public val accelerator: CustomRoutingAccelerator? = builder.accelerator

    public fun copy(block: Builder.() -> Unit = {}): CreateCustomRoutingAcceleratorResponse = Builder(this).apply(block).build()

    /**
     * Equals the accelerator's own hash, or 0 when it is null, so two responses with null
     * accelerators hash alike.
     */
    override fun hashCode(): Int {
        var result = accelerator?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateCustomRoutingAcceleratorResponse

        // Defers to CustomRoutingAccelerator.equals, which compares its five fields.
        if (accelerator != other.accelerator) return false

        return true
    }

    override fun toString(): String = buildString {
        append("CreateCustomRoutingAcceleratorResponse(")
        append("accelerator=$accelerator")
        append(")")
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateCustomRoutingAcceleratorResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        /**
         * Stays null unless the block sets it.
         */
        public var accelerator: CustomRoutingAccelerator? = null

        @PublishedApi
        internal constructor(x: CreateCustomRoutingAcceleratorResponse) : this() {
            this.accelerator = x.accelerator
        }

        @PublishedApi
        internal fun build(): CreateCustomRoutingAcceleratorResponse = CreateCustomRoutingAcceleratorResponse(this)

        internal fun correctErrors() : Builder = apply {
        }
    }
}

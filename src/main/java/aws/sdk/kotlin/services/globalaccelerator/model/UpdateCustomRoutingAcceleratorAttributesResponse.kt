/*
 * Wraps the attributes returned after updating a custom routing accelerator in an immutable value
 * with one nullable field. Values come only from the nested Builder. The companion invoke
 * configures a new builder, and copy refills a builder from an existing instance before applying
 * the caller's block. The hash is the attributes' hash, or 0 when they are absent. equals compares
 * that one field after requiring the same runtime class, and toString prints it by name.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateCustomRoutingAcceleratorAttributesResponse private constructor(builder: Builder) {
    public val acceleratorAttributes: CustomRoutingAcceleratorAttributes? = builder.acceleratorAttributes

    /**
     * An empty default block makes copy() return a new instance equal to this one.
     */
    public fun copy(block: Builder.() -> Unit = {}): UpdateCustomRoutingAcceleratorAttributesResponse = Builder(this).apply(block).build()

    override fun hashCode(): Int {
        // A null attributes value hashes to 0, so every empty response shares one hash code.
        var result = acceleratorAttributes?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateCustomRoutingAcceleratorAttributesResponse

        if (acceleratorAttributes != other.acceleratorAttributes) return false

        return true
    }

    override fun toString(): String = buildString {
        append("UpdateCustomRoutingAcceleratorAttributesResponse(")
        append("acceleratorAttributes=$acceleratorAttributes")
        append(")")
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateCustomRoutingAcceleratorAttributesResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var acceleratorAttributes: CustomRoutingAcceleratorAttributes? = null

        @PublishedApi
        internal constructor(x: UpdateCustomRoutingAcceleratorAttributesResponse) : this() {
            // This copies only the reference, so the copy and the source share one attributes
            // object.
            this.acceleratorAttributes = x.acceleratorAttributes
        }

        @PublishedApi
        internal fun build(): UpdateCustomRoutingAcceleratorAttributesResponse = UpdateCustomRoutingAcceleratorAttributesResponse(this)

        /**
         * Nothing is adjusted here; build accepts a builder whose field is still null.
         */
        internal fun correctErrors() : Builder = apply {
        }
    }
}

/*
 * Holds the result of updating a cross-account attachment as an immutable value with one optional
 * attachment. The companion invoke runs a configuration block on a fresh Builder and builds the
 * value. copy seeds a Builder from this instance, applies the block and returns a new object, so
 * the original keeps its field. Equality and hash depend only on that field, so two responses
 * whose attachment is null are equal.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateCrossAccountAttachmentResponse private constructor(builder: Builder) {
    public val crossAccountAttachment: Attachment? = builder.crossAccountAttachment

    /**
     * The builder takes the current attachment reference, so a block that sets nothing yields an
     * equal but distinct object.
     */
    public fun copy(block: Builder.() -> Unit = {}): UpdateCrossAccountAttachmentResponse = Builder(this).apply(block).build()

    override fun hashCode(): Int {
        var result = crossAccountAttachment?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact runtime classes means that only another response of this same class can
        // be equal.
        if (other == null || this::class != other::class) return false

        other as UpdateCrossAccountAttachmentResponse

        if (crossAccountAttachment != other.crossAccountAttachment) return false

        return true
    }

    override fun toString(): String = buildString {
        append("UpdateCrossAccountAttachmentResponse(")
        append("crossAccountAttachment=$crossAccountAttachment")
        append(")")
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateCrossAccountAttachmentResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var crossAccountAttachment: Attachment? = null

        @PublishedApi
        internal constructor(x: UpdateCrossAccountAttachmentResponse) : this() {
            this.crossAccountAttachment = x.crossAccountAttachment
        }

        @PublishedApi
        internal fun build(): UpdateCrossAccountAttachmentResponse = UpdateCrossAccountAttachmentResponse(this)

        /**
         * The body is empty, so the builder is returned unchanged and build keeps whatever was
         * set.
         */
        internal fun correctErrors() : Builder = apply {
        }
    }
}

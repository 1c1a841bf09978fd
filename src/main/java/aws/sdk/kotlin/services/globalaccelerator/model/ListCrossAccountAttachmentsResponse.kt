/*
 * One page of cross-account attachments plus the token for the next page. The list and token come
 * from the builder as they are, so a null list means the field was not set. Equality treats that
 * as different from an empty list.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListCrossAccountAttachmentsResponse private constructor(builder: Builder) {
    public val crossAccountAttachments: List<Attachment>? = builder.crossAccountAttachments
    public val nextToken: String? = builder.nextToken

    public fun copy(block: Builder.() -> Unit = {}): ListCrossAccountAttachmentsResponse = Builder(this).apply(block).build()

    override fun hashCode(): Int {
        // Lists hash by content and order, so two responses holding equal attachments in the same
        // order hash alike, while [a, b] and [b, a] usually differ.
        var result = crossAccountAttachments?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListCrossAccountAttachmentsResponse

        if (crossAccountAttachments != other.crossAccountAttachments) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    override fun toString(): String = buildString {
        append("ListCrossAccountAttachmentsResponse(")
        // Output is one line with no spaces after commas, such as
        // ListCrossAccountAttachmentsResponse(crossAccountAttachments=null,nextToken=null).
        append("crossAccountAttachments=$crossAccountAttachments,")
        append("nextToken=$nextToken")
        append(")")
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListCrossAccountAttachmentsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var crossAccountAttachments: List<Attachment>? = null

        public var nextToken: String? = null

        @PublishedApi
        internal constructor(x: ListCrossAccountAttachmentsResponse) : this() {
            // Copies references only, so the built response shares the source's list.
            this.crossAccountAttachments = x.crossAccountAttachments
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListCrossAccountAttachmentsResponse = ListCrossAccountAttachmentsResponse(this)

        internal fun correctErrors() : Builder = apply {
        }
    }
}

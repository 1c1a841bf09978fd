/*
 * Holds an immutable snapshot of an attachment's six optional fields, each read once from a
 * Builder when the private constructor runs. New values come from the companion invoke, which
 * applies a block to a fresh builder. copy seeds a builder from an existing instance before
 * applying its block, so fields the block leaves alone carry over. equals, hashCode and toString
 * each cover all six fields in declaration order.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class Attachment private constructor(builder: Builder) {
    public val attachmentArn: String? = builder.attachmentArn
    public val createdTime: Instant? = builder.createdTime
    public val lastModifiedTime: Instant? = builder.lastModifiedTime
    public val name: String? = builder.name
    public val principals: List<String>? = builder.principals
    public val resources: List<Resource>? = builder.resources

    /**
     * The default empty block gives an equal instance. The lists are handed over by reference, so
     * the copy and the original share them.
     */
    public fun copy(block: Builder.() -> Unit = {}): Attachment = Builder(this).apply(block).build()

    /**
     * Null fields add 0. With only attachmentArn set to a string of hash h, the result is h times
     * 31 to the fifth power (28629151), wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = attachmentArn?.hashCode() ?: 0
        result = 31 * result + (createdTime?.hashCode() ?: 0)
        result = 31 * result + (lastModifiedTime?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (principals?.hashCode() ?: 0)
        result = 31 * result + (resources?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, then each field with ==, so lists match by content.
        if (other == null || this::class != other::class) return false

        other as Attachment

        if (attachmentArn != other.attachmentArn) return false
        if (createdTime != other.createdTime) return false
        if (lastModifiedTime != other.lastModifiedTime) return false
        if (name != other.name) return false
        if (principals != other.principals) return false
        if (resources != other.resources) return false

        return true
    }

    override fun toString(): String = buildString {
        append("Attachment(")
        append("attachmentArn=$attachmentArn,")
        append("createdTime=$createdTime,")
        append("lastModifiedTime=$lastModifiedTime,")
        append("name=$name,")
        append("principals=$principals,")
        append("resources=$resources")
        append(")")
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Attachment = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        /**
         * Each field starts null, so anything a block leaves unset stays null in the built value.
         */
        public var attachmentArn: String? = null

        public var createdTime: Instant? = null

        public var lastModifiedTime: Instant? = null

        public var name: String? = null

        public var principals: List<String>? = null

        public var resources: List<Resource>? = null

        @PublishedApi
        internal constructor(x: Attachment) : this() {
            this.attachmentArn = x.attachmentArn
            this.createdTime = x.createdTime
            this.lastModifiedTime = x.lastModifiedTime
            this.name = x.name
            this.principals = x.principals
            this.resources = x.resources
        }

        @PublishedApi
        internal fun build(): Attachment = Attachment(this)

        internal fun correctErrors() : Builder = apply {
        }
    }
}

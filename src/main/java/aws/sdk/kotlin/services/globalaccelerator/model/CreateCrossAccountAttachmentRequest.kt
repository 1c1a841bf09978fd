/*
 * Carries the inputs for creating a cross-account attachment as an immutable value with five
 * optional fields. The companion invoke and copy both go through Builder: invoke starts from
 * all-null fields and copy from this instance's fields. In both cases the caller's block runs
 * before build reads the builder into the private constructor. equals, hashCode and toString each
 * use all five fields.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateCrossAccountAttachmentRequest private constructor(builder: Builder) {
    public val idempotencyToken: String? = builder.idempotencyToken
    public val name: String? = builder.name
    public val principals: List<String>? = builder.principals
    public val resources: List<Resource>? = builder.resources
    public val tags: List<Tag>? = builder.tags

    public fun copy(block: Builder.() -> Unit = {}): CreateCrossAccountAttachmentRequest = Builder(this).apply(block).build()

    /**
     * Starts from idempotencyToken and folds in each later field as 31 times the running value
     * plus its hash, with null counting as 0. If only tags is set, with hash t, the result is t,
     * since no field follows it.
     */
    override fun hashCode(): Int {
        var result = idempotencyToken?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (principals?.hashCode() ?: 0)
        result = 31 * result + (resources?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Instances of different classes never match. After that each field must be equal, with
        // lists compared element by element.
        if (other == null || this::class != other::class) return false

        other as CreateCrossAccountAttachmentRequest

        if (idempotencyToken != other.idempotencyToken) return false
        if (name != other.name) return false
        if (principals != other.principals) return false
        if (resources != other.resources) return false
        if (tags != other.tags) return false

        return true
    }

    override fun toString(): String = buildString {
        append("CreateCrossAccountAttachmentRequest(")
        append("idempotencyToken=$idempotencyToken,")
        append("name=$name,")
        append("principals=$principals,")
        append("resources=$resources,")
        append("tags=$tags")
        append(")")
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateCrossAccountAttachmentRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var idempotencyToken: String? = null

        public var name: String? = null

        public var principals: List<String>? = null

        public var resources: List<Resource>? = null

        public var tags: List<Tag>? = null

        @PublishedApi
        internal constructor(x: CreateCrossAccountAttachmentRequest) : this() {
            this.idempotencyToken = x.idempotencyToken
            this.name = x.name
            this.principals = x.principals
            this.resources = x.resources
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): CreateCrossAccountAttachmentRequest = CreateCrossAccountAttachmentRequest(this)

        internal fun correctErrors() : Builder = apply {
        }
    }
}

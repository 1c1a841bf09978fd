/*
 * Describes an update to a cross-account attachment identified by ARN: an optional new name plus
 * lists of principals and resources to add and to remove. All six fields are nullable and set
 * through the builder. The class does not check that a principal or resource is missing from both
 * the add and remove lists, or that any list is non-empty. Equality and hashing cover every field
 * in declaration order.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateCrossAccountAttachmentRequest private constructor(builder: Builder) {
    public val addPrincipals: List<String>? = builder.addPrincipals
    /**
     * Resource elements compare by their own field-wise equals, so two lists holding equal
     * Resource values in the same order match.
     */
    public val addResources: List<Resource>? = builder.addResources
    public val attachmentArn: String? = builder.attachmentArn
    public val name: String? = builder.name
    public val removePrincipals: List<String>? = builder.removePrincipals
    public val removeResources: List<Resource>? = builder.removeResources

    /**
     * Starting from an existing request, copy { removeResources = null } keeps the other five
     * fields and drops only the removals.
     */
    public fun copy(block: Builder.() -> Unit = {}): UpdateCrossAccountAttachmentRequest = Builder(this).apply(block).build()

    override fun hashCode(): Int {
        // Folds six fields with factor 31. A request with only name set hashes to name.hashCode()
        // * 31 * 31, with Int overflow wrapping, because name is fourth of six.
        var result = addPrincipals?.hashCode() ?: 0
        result = 31 * result + (addResources?.hashCode() ?: 0)
        result = 31 * result + (attachmentArn?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (removePrincipals?.hashCode() ?: 0)
        result = 31 * result + (removeResources?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateCrossAccountAttachmentRequest

        if (addPrincipals != other.addPrincipals) return false
        if (addResources != other.addResources) return false
        if (attachmentArn != other.attachmentArn) return false
        if (name != other.name) return false
        if (removePrincipals != other.removePrincipals) return false
        if (removeResources != other.removeResources) return false

        return true
    }

    override fun toString(): String = buildString {
        append("UpdateCrossAccountAttachmentRequest(")
        append("addPrincipals=$addPrincipals,")
        append("addResources=$addResources,")
        append("attachmentArn=$attachmentArn,")
        append("name=$name,")
        append("removePrincipals=$removePrincipals,")
        append("removeResources=$removeResources")
        append(")")
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateCrossAccountAttachmentRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var addPrincipals: List<String>? = null

        public var addResources: List<Resource>? = null

        public var attachmentArn: String? = null

        public var name: String? = null

        public var removePrincipals: List<String>? = null

        public var removeResources: List<Resource>? = null

        @PublishedApi
        internal constructor(x: UpdateCrossAccountAttachmentRequest) : this() {
            this.addPrincipals = x.addPrincipals
            this.addResources = x.addResources
            this.attachmentArn = x.attachmentArn
            this.name = x.name
            this.removePrincipals = x.removePrincipals
            this.removeResources = x.removeResources
        }

        @PublishedApi
        internal fun build(): UpdateCrossAccountAttachmentRequest = UpdateCrossAccountAttachmentRequest(this)

        internal fun correctErrors() : Builder = apply {
        }
    }
}

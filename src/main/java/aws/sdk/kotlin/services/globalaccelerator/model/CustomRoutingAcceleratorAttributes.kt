/*
 * Holds a flow-logs enabled flag, an S3 bucket and an S3 prefix, all optional and fixed once
 * built. Values come from Builder through the companion invoke or copy. equals, hashCode and
 * toString all work over these three fields.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CustomRoutingAcceleratorAttributes private constructor(builder: Builder) {
    public val flowLogsEnabled: Boolean? = builder.flowLogsEnabled
    public val flowLogsS3Bucket: String? = builder.flowLogsS3Bucket
    public val flowLogsS3Prefix: String? = builder.flowLogsS3Prefix

    /**
     * copy keeps every field the block does not assign.
     */
    public fun copy(block: Builder.() -> Unit = {}): CustomRoutingAcceleratorAttributes = Builder(this).apply(block).build()

    /**
     * With only flowLogsEnabled set to false, 1237 is multiplied by 31 twice, giving 1188757. A
     * null flag starts the sum at 0 instead.
     */
    override fun hashCode(): Int {
        var result = flowLogsEnabled?.hashCode() ?: 0
        result = 31 * result + (flowLogsS3Bucket?.hashCode() ?: 0)
        result = 31 * result + (flowLogsS3Prefix?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns true at once for the same reference. Otherwise it requires the same class and equal
     * values in all three fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CustomRoutingAcceleratorAttributes

        if (flowLogsEnabled != other.flowLogsEnabled) return false
        if (flowLogsS3Bucket != other.flowLogsS3Bucket) return false
        if (flowLogsS3Prefix != other.flowLogsS3Prefix) return false

        return true
    }

    override fun toString(): String = buildString {
        append("CustomRoutingAcceleratorAttributes(")
        append("flowLogsEnabled=$flowLogsEnabled,")
        append("flowLogsS3Bucket=$flowLogsS3Bucket,")
        append("flowLogsS3Prefix=$flowLogsS3Prefix")
        append(")")
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CustomRoutingAcceleratorAttributes = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var flowLogsEnabled: Boolean? = null

        public var flowLogsS3Bucket: String? = null

        public var flowLogsS3Prefix: String? = null

        /**
         * Preloads the builder from an existing instance; copy relies on this.
         */
        @PublishedApi
        internal constructor(x: CustomRoutingAcceleratorAttributes) : this() {
            this.flowLogsEnabled = x.flowLogsEnabled
            this.flowLogsS3Bucket = x.flowLogsS3Bucket
            this.flowLogsS3Prefix = x.flowLogsS3Prefix
        }

        @PublishedApi
        internal fun build(): CustomRoutingAcceleratorAttributes = CustomRoutingAcceleratorAttributes(this)

        internal fun correctErrors() : Builder = apply {
        }
    }
}

/*
 * Holds one optional listener ARN as an immutable request value. The example's main builds one
 * through the companion invoke and hands it to DescribeListenerOperationSerializer.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeListenerRequest private constructor(builder: Builder) {
    public val listenerArn: String? = builder.listenerArn

    public fun copy(block: Builder.() -> Unit = {}): DescribeListenerRequest = Builder(this).apply(block).build()

    override fun hashCode(): Int {
        // The hash is the ARN's own string hash, or 0 if it is null.
        var result = listenerArn?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeListenerRequest

        if (listenerArn != other.listenerArn) return false

        return true
    }

    /**
     * Prints the ARN in full; when it is unset the output is
     * DescribeListenerRequest(listenerArn=null).
     */
    override fun toString(): String = buildString {
        append("DescribeListenerRequest(")
        append("listenerArn=$listenerArn")
        append(")")
    }

    public companion object {
        /**
         * Creates a fresh builder, runs the block on it, then builds. A block that sets nothing
         * yields a request with a null ARN.
         */
        public operator fun invoke(block: Builder.() -> Unit): DescribeListenerRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var listenerArn: String? = null

        @PublishedApi
        internal constructor(x: DescribeListenerRequest) : this() {
            this.listenerArn = x.listenerArn
        }

        @PublishedApi
        internal fun build(): DescribeListenerRequest = DescribeListenerRequest(this)

        internal fun correctErrors() : Builder = apply {
        }
    }
}

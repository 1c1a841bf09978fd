/*
 * Carries the single optional endpoint group ARN for a describe request as an immutable value. It
 * is built through Builder, either by the companion invoke or by copy.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeEndpointGroupRequest private constructor(builder: Builder) {
    public val endpointGroupArn: String? = builder.endpointGroupArn

    public fun copy(block: Builder.() -> Unit = {}): DescribeEndpointGroupRequest = Builder(this).apply(block).build()

    /**
     * Equals the ARN string's hash, or 0 when the ARN was never set.
     */
    override fun hashCode(): Int {
        var result = endpointGroupArn?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeEndpointGroupRequest

        // Two requests are equal exactly when their ARNs are equal, including when both are null.
        if (endpointGroupArn != other.endpointGroupArn) return false

        return true
    }

    override fun toString(): String = buildString {
        append("DescribeEndpointGroupRequest(")
        append("endpointGroupArn=$endpointGroupArn")
        append(")")
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeEndpointGroupRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        /**
         * Left null if the block does not set it. Nothing here checks for an empty or missing ARN.
         */
        public var endpointGroupArn: String? = null

        @PublishedApi
        internal constructor(x: DescribeEndpointGroupRequest) : this() {
            this.endpointGroupArn = x.endpointGroupArn
        }

        @PublishedApi
        internal fun build(): DescribeEndpointGroupRequest = DescribeEndpointGroupRequest(this)

        internal fun correctErrors() : Builder = apply {
        }
    }
}

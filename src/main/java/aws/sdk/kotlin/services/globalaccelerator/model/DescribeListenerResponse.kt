/*
 * Wraps one optional Listener as an immutable response value. It is created through Builder,
 * either by the companion invoke or by copy, and its equality, hash and text form are taken from
 * that field.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeListenerResponse private constructor(builder: Builder) {
    public val listener: Listener? = builder.listener

    /**
     * With no block, copy gives a response holding the same Listener reference.
     */
    public fun copy(block: Builder.() -> Unit = {}): DescribeListenerResponse = Builder(this).apply(block).build()

    override fun hashCode(): Int {
        var result = listener?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeListenerResponse

        // Relies on Listener's own equals. Two responses with null listeners are equal.
        if (listener != other.listener) return false

        return true
    }

    override fun toString(): String = buildString {
        append("DescribeListenerResponse(")
        append("listener=$listener")
        append(")")
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeListenerResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var listener: Listener? = null

        @PublishedApi
        internal constructor(x: DescribeListenerResponse) : this() {
            // Copies the listener reference into the builder for use by copy.
            this.listener = x.listener
        }

        @PublishedApi
        internal fun build(): DescribeListenerResponse = DescribeListenerResponse(this)

        internal fun correctErrors() : Builder = apply {
        }
    }
}

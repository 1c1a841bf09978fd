/*
 * Holds an address family and a list of addresses as a value object built through the nested
 * builder. Callers create one with IpSet { ... } or derive one with copy, and both fill a Builder
 * and then call build. Equality, hashing and toString cover all three fields.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

public class IpSet private constructor(builder: Builder) {
    public val ipAddressFamily: IpAddressFamily? = builder.ipAddressFamily
    public val ipAddresses: List<String>? = builder.ipAddresses
    /**
     * Plain string kept alongside ipAddressFamily; nothing here checks that the two agree.
     */
    public val ipFamily: String? = builder.ipFamily

    /**
     * Seeds a builder with this object's fields, so the new IpSet shares the same ipAddresses list
     * reference unless the block replaces it.
     */
    public fun copy(block: Builder.() -> Unit = {}): IpSet = Builder(this).apply(block).build()

    override fun hashCode(): Int {
        // A null field contributes 0, e.g. with all three fields null the hash is 0.
        var result = ipAddressFamily?.hashCode() ?: 0
        result = 31 * result + (ipAddresses?.hashCode() ?: 0)
        result = 31 * result + (ipFamily?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as IpSet

        if (ipAddressFamily != other.ipAddressFamily) return false
        if (ipAddresses != other.ipAddresses) return false
        if (ipFamily != other.ipFamily) return false

        return true
    }

    override fun toString(): String = buildString {
        append("IpSet(")
        append("ipAddressFamily=$ipAddressFamily,")
        append("ipAddresses=$ipAddresses,")
        append("ipFamily=$ipFamily")
        append(")")
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): IpSet = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var ipAddressFamily: IpAddressFamily? = null

        public var ipAddresses: List<String>? = null

        public var ipFamily: String? = null

        @PublishedApi
        internal constructor(x: IpSet) : this() {
            this.ipAddressFamily = x.ipAddressFamily
            this.ipAddresses = x.ipAddresses
            this.ipFamily = x.ipFamily
        }

        @PublishedApi
        internal fun build(): IpSet = IpSet(this)

        internal fun correctErrors() : Builder = apply {
        }
    }
}

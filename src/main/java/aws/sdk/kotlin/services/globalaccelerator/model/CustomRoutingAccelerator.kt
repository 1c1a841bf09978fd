/*
 * Describes a custom routing accelerator as an immutable value of five optional fields: ARN, DNS
 * name, enabled flag, IP sets and name. Builder is the only way in: invoke fills a fresh one, copy
 * fills one preloaded with this instance, and build passes it to the private constructor. equals,
 * hashCode and toString each walk the five fields in declaration order.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CustomRoutingAccelerator private constructor(builder: Builder) {
    public val acceleratorArn: String? = builder.acceleratorArn
    public val dnsName: String? = builder.dnsName
    public val enabled: Boolean? = builder.enabled
    public val ipSets: List<IpSet>? = builder.ipSets
    public val name: String? = builder.name

    /**
     * Passing no block yields an instance equal to this one.
     */
    public fun copy(block: Builder.() -> Unit = {}): CustomRoutingAccelerator = Builder(this).apply(block).build()

    /**
     * Boolean hashes come from the JVM: true is 1231 and false is 1237. With only enabled set to
     * true, the steps run 0, 0, 1231, 38161, 1182991.
     */
    override fun hashCode(): Int {
        var result = acceleratorArn?.hashCode() ?: 0
        result = 31 * result + (dnsName?.hashCode() ?: 0)
        result = 31 * result + (enabled?.hashCode() ?: 0)
        result = 31 * result + (ipSets?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CustomRoutingAccelerator

        if (acceleratorArn != other.acceleratorArn) return false
        if (dnsName != other.dnsName) return false
        if (enabled != other.enabled) return false
        // ipSets matches when both lists are null, or when both hold equal IpSet elements in the
        // same order.
        if (ipSets != other.ipSets) return false
        if (name != other.name) return false

        return true
    }

    override fun toString(): String = buildString {
        append("CustomRoutingAccelerator(")
        append("acceleratorArn=$acceleratorArn,")
        append("dnsName=$dnsName,")
        append("enabled=$enabled,")
        append("ipSets=$ipSets,")
        append("name=$name")
        append(")")
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CustomRoutingAccelerator = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var acceleratorArn: String? = null

        public var dnsName: String? = null

        /**
         * Kept as Boolean? so that an unset flag and false stay distinct.
         */
        public var enabled: Boolean? = null

        public var ipSets: List<IpSet>? = null

        public var name: String? = null

        @PublishedApi
        internal constructor(x: CustomRoutingAccelerator) : this() {
            this.acceleratorArn = x.acceleratorArn
            this.dnsName = x.dnsName
            this.enabled = x.enabled
            this.ipSets = x.ipSets
            this.name = x.name
        }

        @PublishedApi
        internal fun build(): CustomRoutingAccelerator = CustomRoutingAccelerator(this)

        internal fun correctErrors() : Builder = apply {
        }
    }
}

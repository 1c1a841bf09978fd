/*
 * Turns the service's address family strings into singletons. fromValue matches exactly, so "IPv4"
 * gives Ipv4 but "ipv4" becomes SdkUnknown("ipv4"). value holds the wire text and toString the
 * Kotlin name, e.g. Ipv6.value is "IPv6" while it prints as "Ipv6".
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import kotlin.collections.listOf
import kotlin.lazy

public sealed class IpAddressFamily {
    public abstract val value: String

    public object Ipv4 : IpAddressFamily() {
        override val value: String = "IPv4"
        override fun toString(): String = "Ipv4"
    }

    public object Ipv6 : IpAddressFamily() {
        override val value: String = "IPv6"
        override fun toString(): String = "Ipv6"
    }

    public data class SdkUnknown(override val value: String) : IpAddressFamily() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): IpAddressFamily = when (value) {
            "IPv4" -> Ipv4
            "IPv6" -> Ipv6
            else -> SdkUnknown(value)
        }

        public fun values(): List<IpAddressFamily> = values

        /**
         * Lazily built once; SdkUnknown values are never listed.
         */
        private val values: List<IpAddressFamily> by lazy { listOf(Ipv4, Ipv6) }
    }
}

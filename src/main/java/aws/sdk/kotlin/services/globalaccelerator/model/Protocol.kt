/*
 * Maps protocol strings to two singletons, TCP and UDP, and keeps any other string in SdkUnknown
 * so an unrecognised value survives a round trip through value. fromValue matches exactly and is
 * case-sensitive, so "tcp" becomes SdkUnknown("tcp"); values() lists only the two known objects.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import kotlin.collections.listOf
import kotlin.lazy

public sealed class Protocol {
    public abstract val value: String

    public object Tcp : Protocol() {
        override val value: String = "TCP"
        override fun toString(): String = "Tcp"
    }

    public object Udp : Protocol() {
        override val value: String = "UDP"
        override fun toString(): String = "Udp"
    }

    public data class SdkUnknown(override val value: String) : Protocol() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): Protocol = when (value) {
            "TCP" -> Tcp
            "UDP" -> Udp
            else -> SdkUnknown(value)
        }

        public fun values(): List<Protocol> = values

        private val values: List<Protocol> by lazy { listOf(Tcp, Udp) }
    }
}

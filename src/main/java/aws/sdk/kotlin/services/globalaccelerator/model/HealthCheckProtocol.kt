/*
 * Maps the service's health check protocol strings to singleton objects and back. fromValue
 * matches exact, case-sensitive text, so "TCP" yields Tcp while "tcp" or any other string becomes
 * SdkUnknown holding the raw text. value returns the wire string, but toString returns the Kotlin
 * name, e.g. Https prints as "Https".
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import kotlin.collections.listOf
import kotlin.lazy

public sealed class HealthCheckProtocol {
    public abstract val value: String

    public object Tcp : HealthCheckProtocol() {
        override val value: String = "TCP"
        override fun toString(): String = "Tcp"
    }

    public object Http : HealthCheckProtocol() {
        override val value: String = "HTTP"
        override fun toString(): String = "Http"
    }

    public object Https : HealthCheckProtocol() {
        override val value: String = "HTTPS"
        override fun toString(): String = "Https"
    }

    public data class SdkUnknown(override val value: String) : HealthCheckProtocol() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): HealthCheckProtocol = when (value) {
            "TCP" -> Tcp
            "HTTP" -> Http
            "HTTPS" -> Https
            else -> SdkUnknown(value)
        }

        public fun values(): List<HealthCheckProtocol> = values

        /**
         * Built on the first call to values() and never includes SdkUnknown entries.
         */
        private val values: List<HealthCheckProtocol> by lazy { listOf(Tcp, Http, Https) }
    }
}

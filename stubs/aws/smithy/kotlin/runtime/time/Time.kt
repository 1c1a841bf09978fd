// Stand-in for the runtime API that the generated code imports: timestamps.
package aws.smithy.kotlin.runtime.time

public typealias Instant = java.time.Instant

public enum class TimestampFormat {
    /** A number of seconds since the Unix epoch, a fraction allowed. */
    EPOCH_SECONDS,
}

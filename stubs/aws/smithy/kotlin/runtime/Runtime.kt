// Stand-in for the runtime API that the generated code imports: the DSL marker and the base
// service exception.
package aws.smithy.kotlin.runtime

@DslMarker
public annotation class SdkDsl

/**
 * Base of every service error. The error metadata is recorded by setAseErrorMetadata; a null
 * message falls back on the service's message.
 */
public open class ServiceException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    public constructor(message: String?) : this(message, null)

    public var errorCode: String? = null
    public var errorMessage: String? = null
    public var statusCode: Int? = null

    override val message: String?
        get() = super.message ?: errorMessage
}

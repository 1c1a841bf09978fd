// Stand-in for the runtime API that the generated code imports: the DSL marker and the base
// service exception.
package aws.smithy.kotlin.runtime

@DslMarker
public annotation class SdkDsl

/** Base of every service error, with the error metadata that setAseErrorMetadata records. */
public open class ServiceException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    public constructor(message: String?) : this(message, null)

    public var errorCode: String? = null
    public var errorMessage: String? = null
    public var statusCode: Int? = null
}

package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base of every error the service returns; an error whose code is not modeled is thrown as this
 * class itself.
 */
public open class GlobalAcceleratorException : ServiceException {
    public constructor(message: String?) : super(message)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}

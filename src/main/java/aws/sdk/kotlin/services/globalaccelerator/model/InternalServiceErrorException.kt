/*
 * Error type whose builder carries only an optional message, passed up to
 * GlobalAcceleratorException; the private constructor makes build the only way to create one.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

public class InternalServiceErrorException private constructor(builder: Builder) : GlobalAcceleratorException(builder.message) {
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var message: String? = null

        @PublishedApi
        internal fun build(): InternalServiceErrorException = InternalServiceErrorException(this)

        internal fun correctErrors() : Builder = apply {
        }
    }
}

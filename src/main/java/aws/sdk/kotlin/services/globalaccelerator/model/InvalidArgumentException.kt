/*
 * Error type holding just an optional message from its builder, which goes to
 * GlobalAcceleratorException; the private constructor means only build creates instances.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

public class InvalidArgumentException private constructor(builder: Builder) : GlobalAcceleratorException(builder.message) {
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var message: String? = null

        @PublishedApi
        internal fun build(): InvalidArgumentException = InvalidArgumentException(this)

        internal fun correctErrors() : Builder = apply {
        }
    }
}

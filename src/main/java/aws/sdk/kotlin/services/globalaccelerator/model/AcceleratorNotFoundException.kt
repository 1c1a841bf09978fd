/*
 * Defines an error that can only be created through its nested builder. build passes the builder's
 * message straight to GlobalAcceleratorException, and correctErrors returns the builder unchanged.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AcceleratorNotFoundException private constructor(builder: Builder) : GlobalAcceleratorException(builder.message) {
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var message: String? = null

        @PublishedApi
        internal fun build(): AcceleratorNotFoundException = AcceleratorNotFoundException(this)

        internal fun correctErrors() : Builder = apply {
        }
    }
}

/*
 * Error type carrying a single optional message from its builder into GlobalAcceleratorException;
 * the private constructor makes build the only way to obtain an instance.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TransactionInProgressException private constructor(builder: Builder) : GlobalAcceleratorException(builder.message) {
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var message: String? = null

        @PublishedApi
        internal fun build(): TransactionInProgressException = TransactionInProgressException(this)

        internal fun correctErrors() : Builder = apply {
        }
    }
}

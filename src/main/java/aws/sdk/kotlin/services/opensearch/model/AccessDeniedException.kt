/*
 * Carries a denial as an OpenSearchException with the Builder's message, which may be null; only
 * this module can build one.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The caller may not perform the operation.
 */
public class AccessDeniedException private constructor(builder: Builder) : OpenSearchException(builder.message) {
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal fun build(): AccessDeniedException = AccessDeniedException(this)
    }
}

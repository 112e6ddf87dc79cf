/*
 * Passes the builder's optional message straight to the OpenSearchException constructor with no
 * cause, so a catch on OpenSearchException also catches this.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The resource the request would create already exists.
 */
public class ResourceAlreadyExistsException private constructor(builder: Builder) : OpenSearchException(builder.message) {
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal fun build(): ResourceAlreadyExistsException = ResourceAlreadyExistsException(this)
    }
}

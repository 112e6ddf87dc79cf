/*
 * Built only through its Builder, whose single message field, possibly null, becomes the exception
 * message through the OpenSearchException constructor.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The resource the request names does not exist.
 */
public class ResourceNotFoundException private constructor(builder: Builder) : OpenSearchException(builder.message) {
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal fun build(): ResourceNotFoundException = ResourceNotFoundException(this)
    }
}

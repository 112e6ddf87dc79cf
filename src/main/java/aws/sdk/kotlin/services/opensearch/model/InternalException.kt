/*
 * Hands the builder's optional message to the OpenSearchException constructor; no cause is set,
 * and the builder holds nothing else.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The service failed while handling the request.
 */
public class InternalException private constructor(builder: Builder) : OpenSearchException(builder.message) {
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal fun build(): InternalException = InternalException(this)
    }
}

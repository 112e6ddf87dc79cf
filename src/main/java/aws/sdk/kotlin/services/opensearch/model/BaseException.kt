/*
 * Surfaces a general service error as an OpenSearchException carrying the Builder's nullable
 * message; only this module builds one.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * A general error of the service.
 */
public class BaseException private constructor(builder: Builder) : OpenSearchException(builder.message) {
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal fun build(): BaseException = BaseException(this)
    }
}

package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The operation is disabled for this account or domain.
 */
public class DisabledOperationException private constructor(builder: Builder) : OpenSearchException(builder.message) {
    /**
     * message is handed to OpenSearchException as set; null is allowed.
     */
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal fun build(): DisabledOperationException = DisabledOperationException(this)
    }
}

package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The request would go past a limit of the service.
 */
public class LimitExceededException private constructor(builder: Builder) : OpenSearchException(builder.message) {
    /**
     * message goes to OpenSearchException as it is, and a null message is allowed.
     */
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal fun build(): LimitExceededException = LimitExceededException(this)
    }
}

package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The request is missing a required member or holds an invalid value.
 */
public class ValidationException private constructor(builder: Builder) : OpenSearchException(builder.message) {
    /**
     * The message may stay null and is passed as is to the OpenSearchException constructor.
     */
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal fun build(): ValidationException = ValidationException(this)
    }
}

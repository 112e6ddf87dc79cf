package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The request names a type, such as an instance type, that the service does not know.
 */
public class InvalidTypeException private constructor(builder: Builder) : OpenSearchException(builder.message) {
    /**
     * Catching OpenSearchException also catches this, so catch this one first to tell it apart.
     */
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal fun build(): InvalidTypeException = InvalidTypeException(this)
    }
}

package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The request conflicts with the resource's state, such as deleting a package that is still associated.
 */
public class ConflictException private constructor(builder: Builder) : OpenSearchException(builder.message) {
    /**
     * message is handed to OpenSearchException as set; null is allowed.
     */
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal fun build(): ConflictException = ConflictException(this)
    }
}

/*
 * Requests a page of versions using only a page size and a page token; the companion invoke builds
 * the request from the caller's block.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The input of the ListVersions operation. A maxResults of 0 is not sent.
 */
public class ListVersionsRequest private constructor(builder: Builder) {
    public val maxResults: kotlin.Int = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListVersionsRequest = Builder().apply(block).build()
    }

    public class Builder {
        /**
         * This field is not nullable and defaults to 0, so a block that sets nothing gives
         * maxResults 0 and nextToken null.
         */
        public var maxResults: kotlin.Int = 0
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal fun build(): ListVersionsRequest = ListVersionsRequest(this)
    }
}

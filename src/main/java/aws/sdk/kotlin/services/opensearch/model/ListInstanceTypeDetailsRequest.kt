/*
 * Requests instance type details one page at a time, filtered by domain name and engine version;
 * the companion invoke fills a Builder from the caller's block and then builds.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The input of the ListInstanceTypeDetails operation. A maxResults of 0 is not sent.
 */
public class ListInstanceTypeDetailsRequest private constructor(builder: Builder) {
    public val domainName: kotlin.String? = builder.domainName
    public val engineVersion: kotlin.String? = builder.engineVersion
    public val maxResults: kotlin.Int = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListInstanceTypeDetailsRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var domainName: kotlin.String? = null
        public var engineVersion: kotlin.String? = null
        /**
         * maxResults is a plain Int with a default of 0, unlike the nullable fields, so a page
         * size left unset cannot be told apart from an explicit 0.
         */
        public var maxResults: kotlin.Int = 0
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal fun build(): ListInstanceTypeDetailsRequest = ListInstanceTypeDetailsRequest(this)
    }
}

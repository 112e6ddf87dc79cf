/*
 * Requests the packages of one domain a page at a time. For example, ListPackagesForDomainRequest
 * { domainName = "d"; maxResults = 10 } runs the block on a new Builder and then builds.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The input of the ListPackagesForDomain operation. A maxResults of 0 is not sent.
 */
public class ListPackagesForDomainRequest private constructor(builder: Builder) {
    public val domainName: kotlin.String? = builder.domainName
    public val maxResults: kotlin.Int = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListPackagesForDomainRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var domainName: kotlin.String? = null
        /**
         * This field is not nullable and defaults to 0, so leaving it unset gives the same request
         * as setting it to 0.
         */
        public var maxResults: kotlin.Int = 0
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal fun build(): ListPackagesForDomainRequest = ListPackagesForDomainRequest(this)
    }
}

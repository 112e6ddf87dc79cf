/*
 * Gathers filters and paging for DescribePackages through the companion invoke block; main sends
 * one ID filter and no paging.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The input of the DescribePackages operation. A maxResults of 0 is not sent.
 */
public class DescribePackagesRequest private constructor(builder: Builder) {
    public val filters: List<DescribePackagesFilter>? = builder.filters
    /**
     * A non-null Int defaulting to 0, the value the class comment says is not sent, so 0 means no
     * limit was set.
     */
    public val maxResults: kotlin.Int = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribePackagesRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var filters: List<DescribePackagesFilter>? = null
        public var maxResults: kotlin.Int = 0
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal fun build(): DescribePackagesRequest = DescribePackagesRequest(this)
    }
}

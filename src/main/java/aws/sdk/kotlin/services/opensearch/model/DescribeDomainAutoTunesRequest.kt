/*
 * Asks DescribeDomainAutoTunes for one domain's Auto-Tune actions, a page at a time through
 * maxResults and nextToken.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The input of the DescribeDomainAutoTunes operation. A maxResults of 0 is not sent.
 */
public class DescribeDomainAutoTunesRequest private constructor(builder: Builder) {
    public val domainName: kotlin.String? = builder.domainName
    /**
     * A plain Int rather than a nullable one, so 0 doubles as unset and a caller cannot ask for
     * zero results; setting maxResults = 0 and leaving it alone build the same request.
     */
    public val maxResults: kotlin.Int = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeDomainAutoTunesRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var domainName: kotlin.String? = null
        public var maxResults: kotlin.Int = 0
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal fun build(): DescribeDomainAutoTunesRequest = DescribeDomainAutoTunesRequest(this)
    }
}

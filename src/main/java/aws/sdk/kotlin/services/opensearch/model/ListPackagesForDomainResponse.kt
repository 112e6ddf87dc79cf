/*
 * Returns one page of DomainPackageDetails and an optional nextToken, both read from the Builder
 * when its internal build runs; the list may be null as well as empty.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The output of the ListPackagesForDomain operation.
 */
public class ListPackagesForDomainResponse private constructor(builder: Builder) {
    public val domainPackageDetailsList: List<DomainPackageDetails>? = builder.domainPackageDetailsList
    public val nextToken: kotlin.String? = builder.nextToken

    public class Builder {
        public var domainPackageDetailsList: List<DomainPackageDetails>? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal fun build(): ListPackagesForDomainResponse = ListPackagesForDomainResponse(this)
    }
}

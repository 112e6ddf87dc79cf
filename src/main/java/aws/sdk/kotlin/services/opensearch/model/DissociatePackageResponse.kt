/*
 * Holds the result of a dissociate call as one optional DomainPackageDetails, copied from a
 * Builder whose internal build is the only way to make an instance.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The output of the DissociatePackage operation.
 */
public class DissociatePackageResponse private constructor(builder: Builder) {
    public val domainPackageDetails: DomainPackageDetails? = builder.domainPackageDetails

    public class Builder {
        public var domainPackageDetails: DomainPackageDetails? = null

        @PublishedApi
        internal fun build(): DissociatePackageResponse = DissociatePackageResponse(this)
    }
}

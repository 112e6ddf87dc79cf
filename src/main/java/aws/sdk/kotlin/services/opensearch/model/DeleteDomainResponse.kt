/*
 * Returns the deleted domain's DomainStatus, nullable and read-only; only this module's internal
 * build creates it.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The output of the DeleteDomain operation.
 */
public class DeleteDomainResponse private constructor(builder: Builder) {
    public val domainStatus: DomainStatus? = builder.domainStatus

    public class Builder {
        public var domainStatus: DomainStatus? = null

        @PublishedApi
        internal fun build(): DeleteDomainResponse = DeleteDomainResponse(this)
    }
}

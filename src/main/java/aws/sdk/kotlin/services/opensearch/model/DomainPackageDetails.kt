/*
 * Describes one package as attached to one domain through nine nullable fields, each read from the
 * Builder field of the same name when the internal build runs. Nothing checks the fields, so any
 * of them may be null in a built object.
 */
package aws.sdk.kotlin.services.opensearch.model

import aws.smithy.kotlin.runtime.time.Instant
import kotlin.PublishedApi

/**
 * A package associated with a domain.
 */
public class DomainPackageDetails private constructor(builder: Builder) {
    public val domainName: kotlin.String? = builder.domainName
    /**
     * Typed as the sealed DomainPackageStatus, so a when over it must handle Unknown and null as
     * well as the five named states.
     */
    public val domainPackageStatus: DomainPackageStatus? = builder.domainPackageStatus
    public val errorDetails: ErrorDetails? = builder.errorDetails
    public val lastUpdated: Instant? = builder.lastUpdated
    public val packageId: kotlin.String? = builder.packageId
    public val packageName: kotlin.String? = builder.packageName
    public val packageType: PackageType? = builder.packageType
    public val packageVersion: kotlin.String? = builder.packageVersion
    public val referencePath: kotlin.String? = builder.referencePath

    /**
     * Every builder field starts null, and build reads them only once, so changing the builder
     * after build does not reach the object already built.
     */
    public class Builder {
        public var domainName: kotlin.String? = null
        public var domainPackageStatus: DomainPackageStatus? = null
        public var errorDetails: ErrorDetails? = null
        public var lastUpdated: Instant? = null
        public var packageId: kotlin.String? = null
        public var packageName: kotlin.String? = null
        public var packageType: PackageType? = null
        public var packageVersion: kotlin.String? = null
        public var referencePath: kotlin.String? = null

        @PublishedApi
        internal fun build(): DomainPackageDetails = DomainPackageDetails(this)
    }
}

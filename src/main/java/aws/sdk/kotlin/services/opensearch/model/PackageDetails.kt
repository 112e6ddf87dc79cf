/*
 * Describes one package through nine nullable fields, each read from the Builder when its internal
 * build runs. Unlike DomainPackageDetails, it has no domain name field.
 */
package aws.sdk.kotlin.services.opensearch.model

import aws.smithy.kotlin.runtime.time.Instant
import kotlin.PublishedApi

/**
 * The details of a package.
 */
public class PackageDetails private constructor(builder: Builder) {
    public val availablePackageVersion: kotlin.String? = builder.availablePackageVersion
    /**
     * createdAt and lastUpdatedAt are smithy runtime Instant values, and nothing here relates the
     * two.
     */
    public val createdAt: Instant? = builder.createdAt
    public val errorDetails: ErrorDetails? = builder.errorDetails
    public val lastUpdatedAt: Instant? = builder.lastUpdatedAt
    public val packageDescription: kotlin.String? = builder.packageDescription
    public val packageId: kotlin.String? = builder.packageId
    public val packageName: kotlin.String? = builder.packageName
    /**
     * PackageStatus has eight named states plus Unknown, so a when over this field must also
     * handle Unknown and null.
     */
    public val packageStatus: PackageStatus? = builder.packageStatus
    /**
     * PackageType names only TxtDictionary, so PackageType.fromValue returns Unknown for any other
     * type string.
     */
    public val packageType: PackageType? = builder.packageType

    public class Builder {
        public var availablePackageVersion: kotlin.String? = null
        public var createdAt: Instant? = null
        public var errorDetails: ErrorDetails? = null
        public var lastUpdatedAt: Instant? = null
        public var packageDescription: kotlin.String? = null
        public var packageId: kotlin.String? = null
        public var packageName: kotlin.String? = null
        public var packageStatus: PackageStatus? = null
        public var packageType: PackageType? = null

        @PublishedApi
        internal fun build(): PackageDetails = PackageDetails(this)
    }
}

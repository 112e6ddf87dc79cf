/*
 * Returns the deleted package's PackageDetails, nullable and read-only, created only by this
 * module's internal build.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The output of the DeletePackage operation.
 */
public class DeletePackageResponse private constructor(builder: Builder) {
    public val packageDetails: PackageDetails? = builder.packageDetails

    public class Builder {
        public var packageDetails: PackageDetails? = null

        @PublishedApi
        internal fun build(): DeletePackageResponse = DeletePackageResponse(this)
    }
}

/*
 * Returns one page of PackageDetails with a nextToken, both nullable; only this module's internal
 * build creates it.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The output of the DescribePackages operation.
 */
public class DescribePackagesResponse private constructor(builder: Builder) {
    public val nextToken: kotlin.String? = builder.nextToken
    /**
     * Null when absent, which main turns into a loop with no iterations by calling orEmpty.
     */
    public val packageDetailsList: List<PackageDetails>? = builder.packageDetailsList

    public class Builder {
        public var nextToken: kotlin.String? = null
        public var packageDetailsList: List<PackageDetails>? = null

        @PublishedApi
        internal fun build(): DescribePackagesResponse = DescribePackagesResponse(this)
    }
}

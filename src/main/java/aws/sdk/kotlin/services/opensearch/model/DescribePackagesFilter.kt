/*
 * Pairs a filter attribute with its accepted values for DescribePackagesRequest.filters.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * Keeps the packages whose named attribute has one of the given values.
 */
public class DescribePackagesFilter private constructor(builder: Builder) {
    public val name: DescribePackagesFilterName? = builder.name
    /**
     * More values widen the filter: main's name PackageId with value [F111111111] keeps only that
     * ID, and PackageId goes out as PackageID.
     */
    public val value: List<kotlin.String>? = builder.value

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribePackagesFilter = Builder().apply(block).build()
    }

    public class Builder {
        public var name: DescribePackagesFilterName? = null
        public var value: List<kotlin.String>? = null

        @PublishedApi
        internal fun build(): DescribePackagesFilter = DescribePackagesFilter(this)
    }
}

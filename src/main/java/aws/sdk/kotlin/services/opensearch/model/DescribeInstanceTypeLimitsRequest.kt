/*
 * Names an instance type, an engine version and a domain for DescribeInstanceTypeLimits, all
 * nullable and unchecked by build.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The input of the DescribeInstanceTypeLimits operation.
 */
public class DescribeInstanceTypeLimitsRequest private constructor(builder: Builder) {
    public val domainName: kotlin.String? = builder.domainName
    /**
     * A version string such as OpenSearch_1.0, the form main uses for its domains.
     */
    public val engineVersion: kotlin.String? = builder.engineVersion
    public val instanceType: OpenSearchPartitionInstanceType? = builder.instanceType

    public companion object {
        /**
         * Fields left out of the block stay null.
         */
        public operator fun invoke(block: Builder.() -> Unit): DescribeInstanceTypeLimitsRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var domainName: kotlin.String? = null
        public var engineVersion: kotlin.String? = null
        public var instanceType: OpenSearchPartitionInstanceType? = null

        @PublishedApi
        internal fun build(): DescribeInstanceTypeLimitsRequest = DescribeInstanceTypeLimitsRequest(this)
    }
}

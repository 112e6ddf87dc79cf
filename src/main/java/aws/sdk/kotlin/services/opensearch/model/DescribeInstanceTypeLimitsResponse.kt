/*
 * Gives the Limits for each key of limitsByRole; the map itself may be null, so a caller that
 * wants a missing map treated like an empty one must handle null.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The output of the DescribeInstanceTypeLimits operation, keyed by instance role.
 */
public class DescribeInstanceTypeLimitsResponse private constructor(builder: Builder) {
    public val limitsByRole: Map<kotlin.String, Limits>? = builder.limitsByRole

    public class Builder {
        public var limitsByRole: Map<kotlin.String, Limits>? = null

        @PublishedApi
        internal fun build(): DescribeInstanceTypeLimitsResponse = DescribeInstanceTypeLimitsResponse(this)
    }
}

package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The fewest and the most instances of a type that a domain may have.
 */
public class InstanceCountLimits private constructor(builder: Builder) {
    /**
     * Nothing here checks that the minimum is at most the maximum, and either one may be null.
     */
    public val maximumInstanceCount: kotlin.Int? = builder.maximumInstanceCount
    public val minimumInstanceCount: kotlin.Int? = builder.minimumInstanceCount

    public class Builder {
        public var maximumInstanceCount: kotlin.Int? = null
        public var minimumInstanceCount: kotlin.Int? = null

        @PublishedApi
        internal fun build(): InstanceCountLimits = InstanceCountLimits(this)
    }
}

/*
 * Groups an optional list of AdditionalLimit entries with an optional InstanceLimits, both read
 * from the Builder by its internal build; a null list and an empty list stay distinct.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The limits of an instance type for one instance role.
 */
public class Limits private constructor(builder: Builder) {
    public val additionalLimits: List<AdditionalLimit>? = builder.additionalLimits
    public val instanceLimits: InstanceLimits? = builder.instanceLimits

    public class Builder {
        public var additionalLimits: List<AdditionalLimit>? = null
        public var instanceLimits: InstanceLimits? = null

        @PublishedApi
        internal fun build(): Limits = Limits(this)
    }
}

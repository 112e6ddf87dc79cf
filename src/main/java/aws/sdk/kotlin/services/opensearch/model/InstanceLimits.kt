/*
 * Wraps one optional InstanceCountLimits read from the Builder by its internal build; Limits holds
 * one of these as instanceLimits.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The instance limits of an instance type.
 */
public class InstanceLimits private constructor(builder: Builder) {
    public val instanceCountLimits: InstanceCountLimits? = builder.instanceCountLimits

    public class Builder {
        public var instanceCountLimits: InstanceCountLimits? = null

        @PublishedApi
        internal fun build(): InstanceLimits = InstanceLimits(this)
    }
}

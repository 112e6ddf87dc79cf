/*
 * Describes one instance type through five nullable feature flags, a list of roles and the type
 * itself, all read from the Builder when its internal build runs.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * What an instance type supports.
 */
public class InstanceTypeDetails private constructor(builder: Builder) {
    /**
     * Each flag is nullable, so a check such as advancedSecurityEnabled == true treats an unset
     * flag the same as false.
     */
    public val advancedSecurityEnabled: kotlin.Boolean? = builder.advancedSecurityEnabled
    public val appLogsEnabled: kotlin.Boolean? = builder.appLogsEnabled
    public val cognitoEnabled: kotlin.Boolean? = builder.cognitoEnabled
    public val encryptionEnabled: kotlin.Boolean? = builder.encryptionEnabled
    public val instanceRole: List<kotlin.String>? = builder.instanceRole
    /**
     * OpenSearchPartitionInstanceType names only two types, so most values reach this field as its
     * Unknown case, and a when over it needs that branch.
     */
    public val instanceType: OpenSearchPartitionInstanceType? = builder.instanceType
    public val warmEnabled: kotlin.Boolean? = builder.warmEnabled

    public class Builder {
        public var advancedSecurityEnabled: kotlin.Boolean? = null
        public var appLogsEnabled: kotlin.Boolean? = null
        public var cognitoEnabled: kotlin.Boolean? = null
        public var encryptionEnabled: kotlin.Boolean? = null
        public var instanceRole: List<kotlin.String>? = null
        public var instanceType: OpenSearchPartitionInstanceType? = null
        public var warmEnabled: kotlin.Boolean? = null

        @PublishedApi
        internal fun build(): InstanceTypeDetails = InstanceTypeDetails(this)
    }
}

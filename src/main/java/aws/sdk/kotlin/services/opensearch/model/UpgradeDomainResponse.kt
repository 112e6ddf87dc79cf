/*
 * Holds what an upgrade call returns: domain name, target version, check-only flag and advanced
 * options, plus an upgrade id and ChangeProgressDetails. Each value is copied once from a Builder
 * whose properties start null, so any field left unset reads as null.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The output of the UpgradeDomain operation.
 */
public class UpgradeDomainResponse private constructor(builder: Builder) {
    public val advancedOptions: Map<kotlin.String, kotlin.String>? = builder.advancedOptions
    public val changeProgressDetails: ChangeProgressDetails? = builder.changeProgressDetails
    public val domainName: kotlin.String? = builder.domainName
    public val performCheckOnly: kotlin.Boolean? = builder.performCheckOnly
    public val targetVersion: kotlin.String? = builder.targetVersion
    public val upgradeId: kotlin.String? = builder.upgradeId

    public class Builder {
        public var advancedOptions: Map<kotlin.String, kotlin.String>? = null
        public var changeProgressDetails: ChangeProgressDetails? = null
        public var domainName: kotlin.String? = null
        public var performCheckOnly: kotlin.Boolean? = null
        public var targetVersion: kotlin.String? = null
        public var upgradeId: kotlin.String? = null

        @PublishedApi
        internal fun build(): UpgradeDomainResponse = UpgradeDomainResponse(this)
    }
}

/*
 * Collects the inputs for a domain upgrade: the domain name, a target version, a check-only flag
 * and a string-to-string map of advanced options. The invoke factory applies the caller's block to
 * a new Builder and freezes the result in read-only properties; unset fields remain null.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The input of the UpgradeDomain operation.
 */
public class UpgradeDomainRequest private constructor(builder: Builder) {
    public val advancedOptions: Map<kotlin.String, kotlin.String>? = builder.advancedOptions
    public val domainName: kotlin.String? = builder.domainName
    public val performCheckOnly: kotlin.Boolean? = builder.performCheckOnly
    public val targetVersion: kotlin.String? = builder.targetVersion

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpgradeDomainRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var advancedOptions: Map<kotlin.String, kotlin.String>? = null
        public var domainName: kotlin.String? = null
        public var performCheckOnly: kotlin.Boolean? = null
        public var targetVersion: kotlin.String? = null

        @PublishedApi
        internal fun build(): UpgradeDomainRequest = UpgradeDomainRequest(this)
    }
}

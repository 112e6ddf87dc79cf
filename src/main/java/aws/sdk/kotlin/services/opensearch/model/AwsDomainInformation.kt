/*
 * Holds a domain name, owner ID and region, all optional; callers build one with the companion
 * invoke block and read it back through read-only properties.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * Identifies a domain by its name, owner account and region.
 */
public class AwsDomainInformation private constructor(builder: Builder) {
    public val domainName: kotlin.String? = builder.domainName
    public val ownerId: kotlin.String? = builder.ownerId
    public val region: kotlin.String? = builder.region

    public companion object {
        /**
         * Fields left unset stay null; build checks nothing.
         */
        public operator fun invoke(block: Builder.() -> Unit): AwsDomainInformation = Builder().apply(block).build()
    }

    public class Builder {
        public var domainName: kotlin.String? = null
        public var ownerId: kotlin.String? = null
        public var region: kotlin.String? = null

        @PublishedApi
        internal fun build(): AwsDomainInformation = AwsDomainInformation(this)
    }
}

/*
 * Names the domain whose upgrade status is requested; domainName stays null unless the caller's
 * block sets it.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The input of the GetUpgradeStatus operation.
 */
public class GetUpgradeStatusRequest private constructor(builder: Builder) {
    public val domainName: kotlin.String? = builder.domainName

    public companion object {
        /**
         * GetUpgradeStatusRequest { domainName = "d" } runs the block on a new Builder and returns
         * a request whose domainName is "d".
         */
        public operator fun invoke(block: Builder.() -> Unit): GetUpgradeStatusRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var domainName: kotlin.String? = null

        @PublishedApi
        internal fun build(): GetUpgradeStatusRequest = GetUpgradeStatusRequest(this)
    }
}

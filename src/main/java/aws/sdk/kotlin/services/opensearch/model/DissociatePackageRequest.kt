/*
 * Names the package and the domain that DissociatePackage separates, built through the companion
 * invoke.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The input of the DissociatePackage operation.
 */
public class DissociatePackageRequest private constructor(builder: Builder) {
    public val domainName: kotlin.String? = builder.domainName
    public val packageId: kotlin.String? = builder.packageId

    public companion object {
        /**
         * Both fields start null and build leaves them that way; for example, setting only
         * packageId yields a request whose domainName is null.
         */
        public operator fun invoke(block: Builder.() -> Unit): DissociatePackageRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var domainName: kotlin.String? = null
        public var packageId: kotlin.String? = null

        @PublishedApi
        internal fun build(): DissociatePackageRequest = DissociatePackageRequest(this)
    }
}

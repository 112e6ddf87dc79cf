/*
 * Carries four nullable inputs for updating a package: commit message, description, package id and
 * a PackageSource. A caller fills a Builder inside the invoke block and gets back an immutable
 * request; nothing here checks that the id or source are set.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The input of the UpdatePackage operation.
 */
public class UpdatePackageRequest private constructor(builder: Builder) {
    public val commitMessage: kotlin.String? = builder.commitMessage
    public val packageDescription: kotlin.String? = builder.packageDescription
    public val packageId: kotlin.String? = builder.packageId
    public val packageSource: PackageSource? = builder.packageSource

    public companion object {
        /**
         * Any property the block leaves unset stays null in the request.
         */
        public operator fun invoke(block: Builder.() -> Unit): UpdatePackageRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var commitMessage: kotlin.String? = null
        public var packageDescription: kotlin.String? = null
        public var packageId: kotlin.String? = null
        public var packageSource: PackageSource? = null

        @PublishedApi
        internal fun build(): UpdatePackageRequest = UpdatePackageRequest(this)
    }
}

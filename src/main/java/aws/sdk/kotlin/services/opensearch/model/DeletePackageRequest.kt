/*
 * Names by ID the package that DeletePackage removes, built through the companion invoke block.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The input of the DeletePackage operation.
 */
public class DeletePackageRequest private constructor(builder: Builder) {
    /**
     * An ID like the F111111111 that main registers; nothing here checks that it is set.
     */
    public val packageId: kotlin.String? = builder.packageId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeletePackageRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var packageId: kotlin.String? = null

        @PublishedApi
        internal fun build(): DeletePackageRequest = DeletePackageRequest(this)
    }
}

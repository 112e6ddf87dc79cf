/*
 * Points to a package file by S3 bucket name and object key, both nullable; the companion invoke
 * fills a Builder from the caller's block and then builds.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * Where the package file lies in S3.
 */
public class PackageSource private constructor(builder: Builder) {
    public val s3BucketName: kotlin.String? = builder.s3BucketName
    public val s3Key: kotlin.String? = builder.s3Key

    public companion object {
        /**
         * PackageSource { s3BucketName = "b"; s3Key = "k" } sets both fields, while an empty block
         * leaves both null.
         */
        public operator fun invoke(block: Builder.() -> Unit): PackageSource = Builder().apply(block).build()
    }

    public class Builder {
        public var s3BucketName: kotlin.String? = null
        public var s3Key: kotlin.String? = null

        @PublishedApi
        internal fun build(): PackageSource = PackageSource(this)
    }
}

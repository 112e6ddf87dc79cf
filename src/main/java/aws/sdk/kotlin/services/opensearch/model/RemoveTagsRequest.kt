/*
 * Names a resource by arn and lists the tag keys to remove from it; the companion invoke builds
 * the request from the caller's block, and any field the block does not set stays null.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The input of the RemoveTags operation.
 */
public class RemoveTagsRequest private constructor(builder: Builder) {
    public val arn: kotlin.String? = builder.arn
    /**
     * Holds keys only, not Tag objects, and the list is taken as given, with any duplicates kept.
     */
    public val tagKeys: List<kotlin.String>? = builder.tagKeys

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): RemoveTagsRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var arn: kotlin.String? = null
        public var tagKeys: List<kotlin.String>? = null

        @PublishedApi
        internal fun build(): RemoveTagsRequest = RemoveTagsRequest(this)
    }
}

/*
 * Names by arn the resource whose tags are listed; the companion invoke builds the request from
 * the caller's block and leaves arn null if the block does not set it.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The input of the ListTags operation.
 */
public class ListTagsRequest private constructor(builder: Builder) {
    public val arn: kotlin.String? = builder.arn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListTagsRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var arn: kotlin.String? = null

        @PublishedApi
        internal fun build(): ListTagsRequest = ListTagsRequest(this)
    }
}

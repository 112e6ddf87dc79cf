/*
 * Holds the ARN and tags for AddTags, read from a Builder that the companion invoke fills.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The input of the AddTags operation: tags to attach to a domain.
 */
public class AddTagsRequest private constructor(builder: Builder) {
    public val arn: kotlin.String? = builder.arn
    public val tagList: List<Tag>? = builder.tagList

    public companion object {
        /**
         * Fields left unset stay null: for example, omitting tagList leaves it null rather than
         * empty.
         */
        public operator fun invoke(block: Builder.() -> Unit): AddTagsRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var arn: kotlin.String? = null
        public var tagList: List<Tag>? = null

        @PublishedApi
        internal fun build(): AddTagsRequest = AddTagsRequest(this)
    }
}

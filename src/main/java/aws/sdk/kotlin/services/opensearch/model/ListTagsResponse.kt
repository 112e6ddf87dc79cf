/*
 * Returns the tags as an optional list of Tag, read from the Builder by its internal build.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The output of the ListTags operation.
 */
public class ListTagsResponse private constructor(builder: Builder) {
    public val tagList: List<Tag>? = builder.tagList

    public class Builder {
        public var tagList: List<Tag>? = null

        @PublishedApi
        internal fun build(): ListTagsResponse = ListTagsResponse(this)
    }
}

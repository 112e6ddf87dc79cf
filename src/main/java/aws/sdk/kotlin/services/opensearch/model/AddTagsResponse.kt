package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The output of the AddTags operation, which has no members.
 */
public class AddTagsResponse private constructor(builder: Builder) {
    /**
     * No members: a successful AddTags reports nothing beyond not throwing.
     */
    public class Builder {
        @PublishedApi
        internal fun build(): AddTagsResponse = AddTagsResponse(this)
    }
}

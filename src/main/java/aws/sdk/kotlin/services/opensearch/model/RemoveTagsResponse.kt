package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The output of the RemoveTags operation, which has no members.
 */
public class RemoveTagsResponse private constructor(builder: Builder) {
    /**
     * The builder holds nothing, so every built response is empty.
     */
    public class Builder {
        @PublishedApi
        internal fun build(): RemoveTagsResponse = RemoveTagsResponse(this)
    }
}

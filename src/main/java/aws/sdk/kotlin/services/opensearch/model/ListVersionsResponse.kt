/*
 * Returns a page of version strings and an optional nextToken, both read from the Builder by its
 * internal build; a null versions list differs from an empty one.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The output of the ListVersions operation.
 */
public class ListVersionsResponse private constructor(builder: Builder) {
    public val nextToken: kotlin.String? = builder.nextToken
    public val versions: List<kotlin.String>? = builder.versions

    public class Builder {
        public var nextToken: kotlin.String? = null
        public var versions: List<kotlin.String>? = null

        @PublishedApi
        internal fun build(): ListVersionsResponse = ListVersionsResponse(this)
    }
}

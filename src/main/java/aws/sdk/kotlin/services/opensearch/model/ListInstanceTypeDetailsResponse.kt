/*
 * Returns a page of InstanceTypeDetails together with an optional nextToken, both read from the
 * Builder by its internal build; a null list and an empty list stay distinct.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The output of the ListInstanceTypeDetails operation.
 */
public class ListInstanceTypeDetailsResponse private constructor(builder: Builder) {
    public val instanceTypeDetails: List<InstanceTypeDetails>? = builder.instanceTypeDetails
    public val nextToken: kotlin.String? = builder.nextToken

    public class Builder {
        public var instanceTypeDetails: List<InstanceTypeDetails>? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal fun build(): ListInstanceTypeDetailsResponse = ListInstanceTypeDetailsResponse(this)
    }
}

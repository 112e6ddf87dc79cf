/*
 * Pairs a change ID with a message, both nullable; after upgradeDomain, main prints the changeId
 * of one.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * Identifies a configuration change and describes it.
 */
public class ChangeProgressDetails private constructor(builder: Builder) {
    public val changeId: kotlin.String? = builder.changeId
    public val message: kotlin.String? = builder.message

    public class Builder {
        public var changeId: kotlin.String? = null
        public var message: kotlin.String? = null

        @PublishedApi
        internal fun build(): ChangeProgressDetails = ChangeProgressDetails(this)
    }
}

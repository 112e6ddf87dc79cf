/*
 * Reports a domain's arn, id, name and deleted flag as four nullable fields, read from the Builder
 * by its internal build; unlike request types, it has no companion invoke.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The status of a domain, as returned when it is deleted.
 */
public class DomainStatus private constructor(builder: Builder) {
    public val arn: kotlin.String? = builder.arn
    /**
     * A nullable Boolean has three cases: true, false, and null when no value was set, and null is
     * not the same as false here.
     */
    public val deleted: kotlin.Boolean? = builder.deleted
    public val domainId: kotlin.String? = builder.domainId
    public val domainName: kotlin.String? = builder.domainName

    public class Builder {
        public var arn: kotlin.String? = null
        public var deleted: kotlin.Boolean? = null
        public var domainId: kotlin.String? = null
        public var domainName: kotlin.String? = null

        @PublishedApi
        internal fun build(): DomainStatus = DomainStatus(this)
    }
}

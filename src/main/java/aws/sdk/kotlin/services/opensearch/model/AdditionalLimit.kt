/*
 * Holds a limit name and its string values, read-only; there is no companion invoke, so only this
 * module's internal build creates one.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * A named limit of an instance type with its values.
 */
public class AdditionalLimit private constructor(builder: Builder) {
    public val limitName: kotlin.String? = builder.limitName
    public val limitValues: List<kotlin.String>? = builder.limitValues

    public class Builder {
        public var limitName: kotlin.String? = null
        public var limitValues: List<kotlin.String>? = null

        @PublishedApi
        internal fun build(): AdditionalLimit = AdditionalLimit(this)
    }
}

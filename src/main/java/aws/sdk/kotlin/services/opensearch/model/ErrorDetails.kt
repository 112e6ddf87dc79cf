/*
 * Carries an optional error type and an optional message; DomainPackageDetails and PackageDetails
 * each hold one of these as errorDetails.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The error a package or a package association ended in.
 */
public class ErrorDetails private constructor(builder: Builder) {
    public val errorMessage: kotlin.String? = builder.errorMessage
    public val errorType: kotlin.String? = builder.errorType

    public class Builder {
        public var errorMessage: kotlin.String? = null
        public var errorType: kotlin.String? = null

        @PublishedApi
        internal fun build(): ErrorDetails = ErrorDetails(this)
    }
}

package aws.sdk.kotlin.services.opensearch.model

import aws.sdk.kotlin.runtime.AwsServiceException

/**
 * The base of every error this client throws for the service. An error code that no operation
 * names arrives as this class itself, with the service's message.
 */
public open class OpenSearchException : AwsServiceException {
    /**
     * Subclasses pass their builder's message here, and it may be null.
     */
    public constructor(message: kotlin.String?) : super(message)

    /**
     * Keeps the cause so the failure can be chained.
     */
    public constructor(message: kotlin.String?, cause: Throwable?) : super(message, cause)
}

/*
 * Names the domain that DeleteDomain removes, set through the companion invoke.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The input of the DeleteDomain operation.
 */
public class DeleteDomainRequest private constructor(builder: Builder) {
    /**
     * main passes a name that no domain has and catches the resulting ResourceNotFoundException.
     */
    public val domainName: kotlin.String? = builder.domainName

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteDomainRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var domainName: kotlin.String? = null

        @PublishedApi
        internal fun build(): DeleteDomainRequest = DeleteDomainRequest(this)
    }
}

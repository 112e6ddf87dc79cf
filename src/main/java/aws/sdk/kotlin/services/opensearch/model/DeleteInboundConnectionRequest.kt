/*
 * Identifies by ID the inbound connection that DeleteInboundConnection removes, built through the
 * companion invoke.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The input of the DeleteInboundConnection operation.
 */
public class DeleteInboundConnectionRequest private constructor(builder: Builder) {
    /**
     * Nullable and unchecked here, so a request with no ID still builds.
     */
    public val connectionId: kotlin.String? = builder.connectionId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteInboundConnectionRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var connectionId: kotlin.String? = null

        @PublishedApi
        internal fun build(): DeleteInboundConnectionRequest = DeleteInboundConnectionRequest(this)
    }
}

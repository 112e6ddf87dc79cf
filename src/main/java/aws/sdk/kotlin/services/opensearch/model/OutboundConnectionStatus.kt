/*
 * Pairs an optional OutboundConnectionStatusCode with an optional message, both read from the
 * Builder when its internal build runs.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The status of an outbound cross-cluster connection.
 */
public class OutboundConnectionStatus private constructor(builder: Builder) {
    public val message: kotlin.String? = builder.message
    /**
     * A null value means no code was set, which is not the same as
     * OutboundConnectionStatusCode.Unknown.
     */
    public val statusCode: OutboundConnectionStatusCode? = builder.statusCode

    public class Builder {
        public var message: kotlin.String? = null
        public var statusCode: OutboundConnectionStatusCode? = null

        @PublishedApi
        internal fun build(): OutboundConnectionStatus = OutboundConnectionStatus(this)
    }
}

/*
 * Pairs an optional InboundConnectionStatusCode with an optional message, both read from the
 * Builder by its internal build.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The status of an inbound cross-cluster connection.
 */
public class InboundConnectionStatus private constructor(builder: Builder) {
    public val message: kotlin.String? = builder.message
    /**
     * A null value here means no code was set, which is not the same as the Unknown case of
     * InboundConnectionStatusCode.
     */
    public val statusCode: InboundConnectionStatusCode? = builder.statusCode

    public class Builder {
        public var message: kotlin.String? = null
        public var statusCode: InboundConnectionStatusCode? = null

        @PublishedApi
        internal fun build(): InboundConnectionStatus = InboundConnectionStatus(this)
    }
}

/*
 * Hands back the deleted InboundConnection, or null if the reply had none; callers read it, and
 * only this module builds it.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The output of the DeleteInboundConnection operation.
 */
public class DeleteInboundConnectionResponse private constructor(builder: Builder) {
    public val connection: InboundConnection? = builder.connection

    public class Builder {
        public var connection: InboundConnection? = null

        @PublishedApi
        internal fun build(): DeleteInboundConnectionResponse = DeleteInboundConnectionResponse(this)
    }
}

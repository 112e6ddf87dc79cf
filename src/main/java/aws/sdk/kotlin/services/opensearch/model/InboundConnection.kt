/*
 * Models one inbound connection as an id, a status wrapper and one DomainInformationContainer each
 * for the local and remote sides. All of these are nullable and are fixed when build runs.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * A cross-cluster connection as seen by the remote domain.
 */
public class InboundConnection private constructor(builder: Builder) {
    public val connectionId: kotlin.String? = builder.connectionId
    /**
     * The state itself is reached through connectionStatus?.statusCode, with the message alongside
     * it.
     */
    public val connectionStatus: InboundConnectionStatus? = builder.connectionStatus
    /**
     * Local and remote share one type, so only the field name tells the two sides apart.
     */
    public val localDomainInfo: DomainInformationContainer? = builder.localDomainInfo
    public val remoteDomainInfo: DomainInformationContainer? = builder.remoteDomainInfo

    public class Builder {
        public var connectionId: kotlin.String? = null
        public var connectionStatus: InboundConnectionStatus? = null
        public var localDomainInfo: DomainInformationContainer? = null
        public var remoteDomainInfo: DomainInformationContainer? = null

        @PublishedApi
        internal fun build(): InboundConnection = InboundConnection(this)
    }
}

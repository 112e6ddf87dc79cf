/*
 * Reports on the connection that CreateOutboundConnection created. It carries the alias and the
 * two domain containers that the request also has, plus a connection ID and a status. All five
 * fields are nullable and read-only, and only this module's internal build fills them, since there
 * is no companion invoke.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The output of the CreateOutboundConnection operation.
 */
public class CreateOutboundConnectionResponse private constructor(builder: Builder) {
    public val connectionAlias: kotlin.String? = builder.connectionAlias
    /**
     * The one field with no counterpart in the request.
     */
    public val connectionId: kotlin.String? = builder.connectionId
    public val connectionStatus: OutboundConnectionStatus? = builder.connectionStatus
    public val localDomainInfo: DomainInformationContainer? = builder.localDomainInfo
    public val remoteDomainInfo: DomainInformationContainer? = builder.remoteDomainInfo

    public class Builder {
        public var connectionAlias: kotlin.String? = null
        public var connectionId: kotlin.String? = null
        public var connectionStatus: OutboundConnectionStatus? = null
        public var localDomainInfo: DomainInformationContainer? = null
        public var remoteDomainInfo: DomainInformationContainer? = null

        @PublishedApi
        internal fun build(): CreateOutboundConnectionResponse = CreateOutboundConnectionResponse(this)
    }
}

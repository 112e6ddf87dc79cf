/*
 * Describes a connection to set up from a local domain to a remote one under an alias, assembled
 * by the companion invoke block.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The input of the CreateOutboundConnection operation.
 */
public class CreateOutboundConnectionRequest private constructor(builder: Builder) {
    public val connectionAlias: kotlin.String? = builder.connectionAlias
    /**
     * Local and remote sides use the same DomainInformationContainer type, so swapping them still
     * compiles; only the field names fix the direction.
     */
    public val localDomainInfo: DomainInformationContainer? = builder.localDomainInfo
    public val remoteDomainInfo: DomainInformationContainer? = builder.remoteDomainInfo

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateOutboundConnectionRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var connectionAlias: kotlin.String? = null
        public var localDomainInfo: DomainInformationContainer? = null
        public var remoteDomainInfo: DomainInformationContainer? = null

        @PublishedApi
        internal fun build(): CreateOutboundConnectionRequest = CreateOutboundConnectionRequest(this)
    }
}

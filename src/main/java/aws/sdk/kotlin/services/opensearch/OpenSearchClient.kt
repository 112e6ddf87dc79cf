/*
 * Declares the client interface, its endpoint-only configuration and the metadata value carried by
 * operations that install UserAgent. Callers get a client through the companion invoke, which
 * fills a Config.Builder, turns it into a Config and hands that to DefaultOpenSearchClient. Each
 * operation is then a suspend call that takes a request object and returns its response.
 */
package aws.sdk.kotlin.services.opensearch

import aws.sdk.kotlin.runtime.http.middleware.AwsUserAgentMetadata
import aws.sdk.kotlin.services.opensearch.model.*
import kotlin.PublishedApi

/**
 * What the operations that install UserAgent tell the service of this client.
 */
internal val awsUserAgentMetadata: AwsUserAgentMetadata = AwsUserAgentMetadata("OpenSearch", "2021-01-01")

/**
 * The OpenSearch configuration API, 2021-01-01: one call per operation. A call whose answer is an
 * error throws an [OpenSearchException], of the subclass the error's code names where the operation
 * knows it.
 */
public interface OpenSearchClient {
    // For example, OpenSearchClient { endpoint = service.endpoint } runs the block on a new
    // Builder; building the Config throws IllegalArgumentException if the block left endpoint
    // null.
    public companion object {
        public operator fun invoke(block: Config.Builder.() -> Unit): OpenSearchClient = DefaultOpenSearchClient(Config.Builder().apply(block).build())
    }

    // The private constructor and the internal build leave invoke as the only way for outside code
    // to obtain a Config.
    public class Config private constructor(builder: Builder) {
        /**
         * Where the service answers, such as http://127.0.0.1:8080; no host is built in.
         */
        public val endpoint: String = requireNotNull(builder.endpoint) { "endpoint must be set" }

        public class Builder {
            /**
             * Null until the invoke block sets it, and only null is rejected when the Config is
             * built.
             */
            public var endpoint: String? = null

            @PublishedApi
            internal fun build(): Config = Config(this)
        }
    }

    // Every operation suspends, so it must be called from a coroutine, as main does inside
    // runBlocking.
    public suspend fun addTags(input: AddTagsRequest): AddTagsResponse

    public suspend fun listTags(input: ListTagsRequest): ListTagsResponse

    public suspend fun removeTags(input: RemoveTagsRequest): RemoveTagsResponse

    public suspend fun cancelServiceSoftwareUpdate(input: CancelServiceSoftwareUpdateRequest): CancelServiceSoftwareUpdateResponse

    public suspend fun createOutboundConnection(input: CreateOutboundConnectionRequest): CreateOutboundConnectionResponse

    public suspend fun deleteInboundConnection(input: DeleteInboundConnectionRequest): DeleteInboundConnectionResponse

    public suspend fun deleteDomain(input: DeleteDomainRequest): DeleteDomainResponse

    public suspend fun describeDomainAutoTunes(input: DescribeDomainAutoTunesRequest): DescribeDomainAutoTunesResponse

    public suspend fun describeInstanceTypeLimits(input: DescribeInstanceTypeLimitsRequest): DescribeInstanceTypeLimitsResponse

    public suspend fun listInstanceTypeDetails(input: ListInstanceTypeDetailsRequest): ListInstanceTypeDetailsResponse

    public suspend fun listVersions(input: ListVersionsRequest): ListVersionsResponse

    public suspend fun describePackages(input: DescribePackagesRequest): DescribePackagesResponse

    public suspend fun updatePackage(input: UpdatePackageRequest): UpdatePackageResponse

    public suspend fun deletePackage(input: DeletePackageRequest): DeletePackageResponse

    public suspend fun dissociatePackage(input: DissociatePackageRequest): DissociatePackageResponse

    public suspend fun listPackagesForDomain(input: ListPackagesForDomainRequest): ListPackagesForDomainResponse

    public suspend fun upgradeDomain(input: UpgradeDomainRequest): UpgradeDomainResponse

    public suspend fun getUpgradeStatus(input: GetUpgradeStatusRequest): GetUpgradeStatusResponse
}

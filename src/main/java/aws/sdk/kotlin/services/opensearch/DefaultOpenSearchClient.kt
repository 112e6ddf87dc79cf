/*
 * Implements OpenSearchClient by pairing each operation's serializer and deserializer in a fresh
 * HttpOperation and round-tripping the request through one JdkHttpEngine bound to the configured
 * endpoint. Every call takes the same path: the request object goes to the serializer, the engine
 * carries the exchange, and the deserializer yields the typed response or, as the interface
 * documents, throws an OpenSearchException. The engine is the only shared state, and updatePackage
 * and upgradeDomain also install the UserAgent middleware before sending.
 */
package aws.sdk.kotlin.services.opensearch

import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import aws.sdk.kotlin.services.opensearch.model.*
import aws.sdk.kotlin.services.opensearch.transform.*
import aws.smithy.kotlin.runtime.http.engine.JdkHttpEngine
import aws.smithy.kotlin.runtime.http.operation.HttpOperation

/**
 * Creates each operation from its serializer and deserializer and sends it to the configured
 * endpoint over the JDK's HTTP client.
 */
internal class DefaultOpenSearchClient(config: OpenSearchClient.Config) : OpenSearchClient {
    /**
     * Built once per client from the endpoint, so every operation of this instance goes to the
     * same address, and that address cannot change afterwards.
     */
    private val engine = JdkHttpEngine(config.endpoint)

    /**
     * A new HttpOperation on each call means nothing installed on one call carries over to the
     * next, and concurrent calls share only the engine.
     */
    override suspend fun addTags(input: AddTagsRequest): AddTagsResponse =
        HttpOperation(AddTagsOperationSerializer(), AddTagsOperationDeserializer()).roundTrip(engine, input)

    override suspend fun listTags(input: ListTagsRequest): ListTagsResponse =
        HttpOperation(ListTagsOperationSerializer(), ListTagsOperationDeserializer()).roundTrip(engine, input)

    override suspend fun removeTags(input: RemoveTagsRequest): RemoveTagsResponse =
        HttpOperation(RemoveTagsOperationSerializer(), RemoveTagsOperationDeserializer()).roundTrip(engine, input)

    override suspend fun cancelServiceSoftwareUpdate(input: CancelServiceSoftwareUpdateRequest): CancelServiceSoftwareUpdateResponse =
        HttpOperation(CancelServiceSoftwareUpdateOperationSerializer(), CancelServiceSoftwareUpdateOperationDeserializer()).roundTrip(engine, input)

    override suspend fun createOutboundConnection(input: CreateOutboundConnectionRequest): CreateOutboundConnectionResponse =
        HttpOperation(CreateOutboundConnectionOperationSerializer(), CreateOutboundConnectionOperationDeserializer()).roundTrip(engine, input)

    override suspend fun deleteInboundConnection(input: DeleteInboundConnectionRequest): DeleteInboundConnectionResponse =
        HttpOperation(DeleteInboundConnectionOperationSerializer(), DeleteInboundConnectionOperationDeserializer()).roundTrip(engine, input)

    override suspend fun deleteDomain(input: DeleteDomainRequest): DeleteDomainResponse =
        HttpOperation(DeleteDomainOperationSerializer(), DeleteDomainOperationDeserializer()).roundTrip(engine, input)

    override suspend fun describeDomainAutoTunes(input: DescribeDomainAutoTunesRequest): DescribeDomainAutoTunesResponse =
        HttpOperation(DescribeDomainAutoTunesOperationSerializer(), DescribeDomainAutoTunesOperationDeserializer()).roundTrip(engine, input)

    override suspend fun describeInstanceTypeLimits(input: DescribeInstanceTypeLimitsRequest): DescribeInstanceTypeLimitsResponse =
        HttpOperation(DescribeInstanceTypeLimitsOperationSerializer(), DescribeInstanceTypeLimitsOperationDeserializer()).roundTrip(engine, input)

    override suspend fun listInstanceTypeDetails(input: ListInstanceTypeDetailsRequest): ListInstanceTypeDetailsResponse =
        HttpOperation(ListInstanceTypeDetailsOperationSerializer(), ListInstanceTypeDetailsOperationDeserializer()).roundTrip(engine, input)

    override suspend fun listVersions(input: ListVersionsRequest): ListVersionsResponse =
        HttpOperation(ListVersionsOperationSerializer(), ListVersionsOperationDeserializer()).roundTrip(engine, input)

    override suspend fun describePackages(input: DescribePackagesRequest): DescribePackagesResponse =
        HttpOperation(DescribePackagesOperationSerializer(), DescribePackagesOperationDeserializer()).roundTrip(engine, input)

    /**
     * Unlike the one-line operations, this one keeps the operation in a variable so that
     * middleware can be installed between creating it and sending it.
     */
    override suspend fun updatePackage(input: UpdatePackageRequest): UpdatePackageResponse {
        val operation = HttpOperation(UpdatePackageOperationSerializer(), UpdatePackageOperationDeserializer())
        // Must come before roundTrip so that the request goes out with the UserAgent middleware in
        // place; among the operations here, only this one and upgradeDomain install it, each with
        // its own argument.
        operation.install(UserAgent, UpdatePackageUserAgent)
        return operation.roundTrip(engine, input)
    }

    override suspend fun deletePackage(input: DeletePackageRequest): DeletePackageResponse =
        HttpOperation(DeletePackageOperationSerializer(), DeletePackageOperationDeserializer()).roundTrip(engine, input)

    override suspend fun dissociatePackage(input: DissociatePackageRequest): DissociatePackageResponse =
        HttpOperation(DissociatePackageOperationSerializer(), DissociatePackageOperationDeserializer()).roundTrip(engine, input)

    override suspend fun listPackagesForDomain(input: ListPackagesForDomainRequest): ListPackagesForDomainResponse =
        HttpOperation(ListPackagesForDomainOperationSerializer(), ListPackagesForDomainOperationDeserializer()).roundTrip(engine, input)

    /**
     * Same shape as updatePackage, but installs UserAgent with UpgradeDomainUserAgent; the example
     * main calls getUpgradeStatus for the same domain right after it.
     */
    override suspend fun upgradeDomain(input: UpgradeDomainRequest): UpgradeDomainResponse {
        val operation = HttpOperation(UpgradeDomainOperationSerializer(), UpgradeDomainOperationDeserializer())
        operation.install(UserAgent, UpgradeDomainUserAgent)
        return operation.roundTrip(engine, input)
    }

    override suspend fun getUpgradeStatus(input: GetUpgradeStatusRequest): GetUpgradeStatusResponse =
        HttpOperation(GetUpgradeStatusOperationSerializer(), GetUpgradeStatusOperationDeserializer()).roundTrip(engine, input)
}

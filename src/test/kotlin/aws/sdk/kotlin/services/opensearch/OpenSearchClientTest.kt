/*
 * Runs each client operation end to end against an OpenSearchStandIn, checking the values that
 * come back through the response deserializers and the modelled exceptions raised on error codes.
 * Tests set up state on the service object, call the client, and assert on what the client
 * decoded. Some tests also check paging tokens, enum mapping, epoch-second timestamps and the user
 * agent the service last received.
 */
package aws.sdk.kotlin.services.opensearch

import aws.sdk.kotlin.services.opensearch.model.*
import kotlinx.coroutines.runBlocking
import standin.OpenSearchStandIn
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotEquals
import kotlin.test.assertNotNull
import kotlin.test.assertNull

/**
 * Each operation through the client, against the stand-in service.
 */
class OpenSearchClientTest {
    /**
     * Property initializers run for each test instance, so every test starts from a service
     * holding just the "logs" domain on "OpenSearch_1.0".
     */
    private val service = OpenSearchStandIn()
    /**
     * The client is pointed at the service's endpoint, so every call in a test goes to this
     * service object.
     */
    private val client = OpenSearchClient { endpoint = service.endpoint }
    /**
     * The ARN returned here is the resource id the tag tests pass back to the client.
     */
    private val logsArn = service.addDomain("logs", "OpenSearch_1.0")

    /**
     * Closes the service after each test.
     */
    @AfterTest
    fun stop() = service.close()

    /**
     * Builds a Tag with both properties set, so serializeTagDocument writes both Key and Value.
     */
    private fun tag(key: String, value: String) = Tag { this.key = key; this.value = value }

    @Test
    fun addTagsThenListTags() = runBlocking<Unit> {
        client.addTags(AddTagsRequest { arn = logsArn; tagList = listOf(tag("team", "search"), tag("env", "dev")) })
        val tags = client.listTags(ListTagsRequest { arn = logsArn }).tagList!!
        // The tags come back in the order they were added, team then env, each joined as key=value
        // for comparison.
        assertEquals(listOf("team=search", "env=dev"), tags.map { "${it.key}=${it.value}" })
    }

    @Test
    fun removeTags() = runBlocking<Unit> {
        client.addTags(AddTagsRequest { arn = logsArn; tagList = listOf(tag("team", "search"), tag("env", "dev")) })
        client.removeTags(RemoveTagsRequest { arn = logsArn; tagKeys = listOf("team") })
        // Removing only "team" leaves a single tag, so the key list is exactly ["env"].
        assertEquals(listOf("env"), client.listTags(ListTagsRequest { arn = logsArn }).tagList!!.map { it.key })
    }

    @Test
    fun cancelServiceSoftwareUpdate() = runBlocking<Unit> {
        // Offers the update from "R20220101" to "R20220202" on "logs" before it is cancelled.
        service.offerServiceSoftwareUpdate("logs", "R20220101", "R20220202")
        val options = client.cancelServiceSoftwareUpdate(CancelServiceSoftwareUpdateRequest { domainName = "logs" }).serviceSoftwareOptions!!
        // After the cancel, the status is Eligible, the two version strings come back unchanged,
        // and cancellable is false, all read by deserializeServiceSoftwareOptionsDocument.
        assertEquals(DeploymentStatus.Eligible, options.updateStatus)
        assertEquals(listOf("R20220101", "R20220202"), listOf(options.currentVersion, options.newVersion))
        assertEquals(false, options.cancellable)
    }

    @Test
    fun createOutboundConnection() = runBlocking<Unit> {
        // Both sides share the owner id and region and differ only by domain name, which lets the
        // asserts tell local from remote.
        fun side(name: String) = DomainInformationContainer { awsDomainInformation = AwsDomainInformation { domainName = name; ownerId = "123456789012"; region = "us-east-1" } }
        val request = CreateOutboundConnectionRequest { connectionAlias = "to-remote"; localDomainInfo = side("logs"); remoteDomainInfo = side("remote") }
        val created = client.createOutboundConnection(request)
        assertEquals("to-remote", created.connectionAlias)
        // A new outbound connection reports PendingAcceptance.
        assertEquals(OutboundConnectionStatusCode.PendingAcceptance, created.connectionStatus?.statusCode)
        assertEquals("logs", created.localDomainInfo?.awsDomainInformation?.domainName)
        assertEquals("remote", created.remoteDomainInfo?.awsDomainInformation?.domainName)
        // Sending the same request a second time must fail with ResourceAlreadyExistsException.
        assertFailsWith<ResourceAlreadyExistsException> { client.createOutboundConnection(request) }
    }

    @Test
    fun deleteInboundConnection() = runBlocking<Unit> {
        // The connection is created on the service side, and its returned id is the only handle
        // the client needs.
        val id = service.addConnection("from-logs", "logs", "remote")
        val connection = client.deleteInboundConnection(DeleteInboundConnectionRequest { connectionId = id }).connection!!
        assertEquals(id, connection.connectionId)
        // Deleting returns the connection itself with status Deleted, which lets its remote domain
        // still be checked.
        assertEquals(InboundConnectionStatusCode.Deleted, connection.connectionStatus?.statusCode)
        assertEquals("remote", connection.remoteDomainInfo?.awsDomainInformation?.domainName)
    }

    @Test
    fun deleteDomain() = runBlocking<Unit> {
        val status = client.deleteDomain(DeleteDomainRequest { domainName = "logs" }).domainStatus!!
        // domainId is expected to be "123456789012/logs", and arn is the one returned when the
        // domain was added.
        assertEquals(listOf(logsArn, "logs", "123456789012/logs"), listOf(status.arn, status.domainName, status.domainId))
        assertEquals(true, status.deleted)
        // Once the domain is gone, deleting it again raises ResourceNotFoundException, and its
        // errorCode holds the code string from the error response.
        val e = assertFailsWith<ResourceNotFoundException> { client.deleteDomain(DeleteDomainRequest { domainName = "logs" }) }
        assertEquals("ResourceNotFoundException", e.errorCode)
    }

    @Test
    fun describeDomainAutoTunesByPage() = runBlocking<Unit> {
        // Two Auto-Tune entries are added, at 1700000000 and 1700003600 epoch seconds, so paging
        // by one returns them in that order.
        service.addAutoTune("logs", "JVM_HEAP_SIZE_TUNING", "LOW", 1700000000, "Raise the heap")
        service.addAutoTune("logs", "JVM_YOUNG_GEN_TUNING", "HIGH", 1700003600, "Grow the young generation")
        val first = client.describeDomainAutoTunes(DescribeDomainAutoTunesRequest { domainName = "logs"; maxResults = 1 })
        val details = first.autoTunes!!.single().autoTuneDetails?.scheduledAutoTuneDetails!!
        assertEquals(ScheduledAutoTuneActionType.JvmHeapSizeTuning, details.actionType)
        // The date comes back as epoch seconds 1700000000, read into an Instant by
        // deserializeScheduledAutoTuneDetailsDocument.
        assertEquals(1700000000, details.date?.epochSeconds)
        // The token from the first page fetches the second entry, whose severity "HIGH" maps to
        // High.
        val second = client.describeDomainAutoTunes(DescribeDomainAutoTunesRequest { domainName = "logs"; nextToken = first.nextToken })
        assertEquals(ScheduledAutoTuneSeverityType.High, second.autoTunes!!.single().autoTuneDetails?.scheduledAutoTuneDetails?.severity)
        // The last page carries no nextToken, which ends the paging.
        assertNull(second.nextToken)
    }

    @Test
    fun describeInstanceTypeLimits() = runBlocking<Unit> {
        // Adds m5.large.search with the data and master roles and instance-count limits 1 and 80,
        // which the asserts below read back per role.
        service.addInstanceType("m5.large.search", listOf("data", "master"), 1, 80)
        val limits = client.describeInstanceTypeLimits(DescribeInstanceTypeLimitsRequest {
            engineVersion = "OpenSearch_1.0"; instanceType = OpenSearchPartitionInstanceType.M5LargeSearch; domainName = "logs"
        }).limitsByRole!!
        assertEquals(setOf("data", "master"), limits.keys)
        val counts = limits.getValue("data").instanceLimits?.instanceCountLimits!!
        assertEquals(listOf(1, 80), listOf(counts.minimumInstanceCount, counts.maximumInstanceCount))
        // An instance type value outside the known set is rejected with InvalidTypeException.
        assertFailsWith<InvalidTypeException> {
            client.describeInstanceTypeLimits(DescribeInstanceTypeLimitsRequest {
                engineVersion = "OpenSearch_1.0"; instanceType = OpenSearchPartitionInstanceType.fromValue("x9.huge.search")
            })
        }
    }

    @Test
    fun listInstanceTypeDetails() = runBlocking<Unit> {
        service.addInstanceType("m5.large.search", listOf("data", "master"), 1, 80)
        // r5.large.search has only the data role and is warm-enabled, so warmEnabled comes back
        // false then true.
        service.addInstanceType("r5.large.search", listOf("data"), 1, 40, warmEnabled = true)
        val types = client.listInstanceTypeDetails(ListInstanceTypeDetailsRequest { engineVersion = "OpenSearch_1.0" }).instanceTypeDetails!!
        // Types are listed in the order they were added.
        assertEquals(listOf(OpenSearchPartitionInstanceType.M5LargeSearch, OpenSearchPartitionInstanceType.R5LargeSearch), types.map { it.instanceType })
        assertEquals(listOf("data", "master"), types[0].instanceRole)
        assertEquals(listOf(false, true), types.map { it.warmEnabled })
    }

    @Test
    fun listVersionsByPage() = runBlocking<Unit> {
        // Three versions with maxResults 2 split into a first page of two and a second page of
        // one.
        listOf("OpenSearch_1.0", "OpenSearch_1.1", "OpenSearch_1.2").forEach(service::addVersion)
        val first = client.listVersions(ListVersionsRequest { maxResults = 2 })
        assertEquals(listOf("OpenSearch_1.0", "OpenSearch_1.1"), first.versions)
        assertEquals(listOf("OpenSearch_1.2"), client.listVersions(ListVersionsRequest { nextToken = first.nextToken }).versions)
    }

    @Test
    fun describePackagesWithAFilter() = runBlocking<Unit> {
        service.addPackage("F1", "synonyms", createdAt = 1700000000)
        service.addPackage("F2", "stopwords", createdAt = 1700000100)
        service.addPackage("F3", "stems", createdAt = 1700000200)
        // Filtering on PackageId with F1 and F3 leaves F2 out, so only synonyms and stems come
        // back.
        val filter = DescribePackagesFilter { name = DescribePackagesFilterName.PackageId; value = listOf("F1", "F3") }
        val packages = client.describePackages(DescribePackagesRequest { filters = listOf(filter) }).packageDetailsList!!
        assertEquals(listOf("synonyms", "stems"), packages.map { it.packageName })
        // createdAt values 1700000000 and 1700000200 come back unchanged through the
        // PackageDetails deserializer.
        assertEquals(listOf(1700000000L, 1700000200L), packages.map { it.createdAt?.epochSeconds })
        assertEquals(PackageStatus.Available, packages[0].packageStatus)
        // Packages added here are reported as Available with type TxtDictionary.
        assertEquals(PackageType.TxtDictionary, packages[0].packageType)
    }

    @Test
    fun updatePackage() = runBlocking<Unit> {
        service.addPackage("F1", "synonyms", createdAt = 1700000000)
        // Updating with a new source and description moves the package to version v2.
        val details = client.updatePackage(UpdatePackageRequest {
            packageId = "F1"; packageDescription = "second edition"; packageSource = PackageSource { s3BucketName = "b"; s3Key = "k" }
        }).packageDetails!!
        assertEquals(listOf("F1", "v2", "second edition"), listOf(details.packageId, details.availablePackageVersion, details.packageDescription))
        // An update that gives no packageSource is rejected with ValidationException.
        assertFailsWith<ValidationException> { client.updatePackage(UpdatePackageRequest { packageId = "F1" }) }
    }

    @Test
    fun deletePackage() = runBlocking<Unit> {
        service.addPackage("F1", "synonyms", createdAt = 1700000000)
        service.addPackage("F2", "stopwords", createdAt = 1700000000)
        // F2 is associated with "logs" before the deletes, F1 is not.
        service.associatePackage("F2", "logs")
        assertEquals(PackageStatus.Deleted, client.deletePackage(DeletePackageRequest { packageId = "F1" }).packageDetails?.packageStatus)
        // Deleting F1 returns status Deleted, while deleting the associated F2 raises
        // ConflictException.
        assertFailsWith<ConflictException> { client.deletePackage(DeletePackageRequest { packageId = "F2" }) }
    }

    @Test
    fun dissociatePackage() = runBlocking<Unit> {
        service.addPackage("F1", "synonyms", createdAt = 1700000000)
        service.associatePackage("F1", "logs")
        // Dissociation is reported as still in progress, with status Dissociating.
        val details = client.dissociatePackage(DissociatePackageRequest { packageId = "F1"; domainName = "logs" }).domainPackageDetails!!
        assertEquals(listOf("F1", "synonyms", "logs"), listOf(details.packageId, details.packageName, details.domainName))
        assertEquals(DomainPackageStatus.Dissociating, details.domainPackageStatus)
    }

    @Test
    fun listPackagesForDomain() = runBlocking<Unit> {
        service.addPackage("F1", "synonyms", createdAt = 1700000000)
        service.addPackage("F2", "stopwords", createdAt = 1700000000)
        service.associatePackage("F1", "logs")
        service.associatePackage("F2", "logs")
        val packages = client.listPackagesForDomain(ListPackagesForDomainRequest { domainName = "logs" }).domainPackageDetailsList!!
        assertEquals(listOf("synonyms", "stopwords"), packages.map { it.packageName })
        assertEquals(listOf(DomainPackageStatus.Active, DomainPackageStatus.Active), packages.map { it.domainPackageStatus })
        // The first package is expected at version v1 with reference path "analyzers/F1".
        assertEquals(listOf("v1", "analyzers/F1"), listOf(packages[0].packageVersion, packages[0].referencePath))
    }

    @Test
    fun upgradeDomain() = runBlocking<Unit> {
        // The advancedOptions map is sent with the request and expected back through the
        // AdvancedOptions map parse.
        val upgrade = client.upgradeDomain(UpgradeDomainRequest {
            domainName = "logs"; targetVersion = "OpenSearch_1.1"; advancedOptions = mapOf("override_main_response_version" to "true")
        })
        assertEquals(listOf("logs", "OpenSearch_1.1"), listOf(upgrade.domainName, upgrade.targetVersion))
        assertEquals(mapOf("override_main_response_version" to "true"), upgrade.advancedOptions)
        // performCheckOnly was not set on the request and comes back false.
        assertEquals(false, upgrade.performCheckOnly)
        assertNotNull(upgrade.upgradeId)
        // upgradeId and changeProgressDetails.changeId only need to be present, since the test
        // does not fix their values.
        assertNotNull(upgrade.changeProgressDetails?.changeId)
    }

    @Test
    fun getUpgradeStatus() = runBlocking<Unit> {
        // A check-only upgrade leaves the domain at the PreUpgradeCheck step with status
        // Succeeded.
        client.upgradeDomain(UpgradeDomainRequest { domainName = "logs"; targetVersion = "OpenSearch_1.1"; performCheckOnly = true })
        val status = client.getUpgradeStatus(GetUpgradeStatusRequest { domainName = "logs" })
        assertEquals(UpgradeStep.PreUpgradeCheck, status.upgradeStep)
        assertEquals(UpgradeStatus.Succeeded, status.stepStatus)
        // upgradeName names the version the domain started on and the version it is moving to.
        assertEquals("Upgrade from OpenSearch_1.0 to OpenSearch_1.1", status.upgradeName)
    }

    @Test
    fun userAgentReachesTheServiceOnUpdatePackageAndUpgradeDomain() = runBlocking<Unit> {
        service.addPackage("F1", "synonyms", createdAt = 1700000000)
        client.updatePackage(UpdatePackageRequest { packageId = "F1"; packageSource = PackageSource { s3BucketName = "b"; s3Key = "k" } })
        // updatePackage must send awsUserAgentMetadata.userAgent as the user agent.
        assertEquals(awsUserAgentMetadata.userAgent, service.lastUserAgent)
        client.listTags(ListTagsRequest { arn = logsArn })
        // listTags between the two checks sends a different user agent, which shows that
        // lastUserAgent is not just left over from the previous call.
        assertNotEquals(awsUserAgentMetadata.userAgent, service.lastUserAgent)
        client.upgradeDomain(UpgradeDomainRequest { domainName = "logs"; targetVersion = "OpenSearch_1.1" })
        // upgradeDomain sends awsUserAgentMetadata.userAgent as well.
        assertEquals(awsUserAgentMetadata.userAgent, service.lastUserAgent)
    }
}

/*
 * Seeds the OpenSearchStandIn service with two domains and two packages, and points an
 * OpenSearchClient at its endpoint. It then runs, in order, tagging, a package update and lookup,
 * a domain upgrade followed by its status, and a delete that fails, printing one line per result.
 * Every call is awaited inside runBlocking, so the upgrade status is requested only after
 * upgradeDomain has returned.
 */
import aws.sdk.kotlin.services.opensearch.OpenSearchClient
import aws.sdk.kotlin.services.opensearch.model.AddTagsRequest
import aws.sdk.kotlin.services.opensearch.model.DeleteDomainRequest
import aws.sdk.kotlin.services.opensearch.model.DescribePackagesFilter
import aws.sdk.kotlin.services.opensearch.model.DescribePackagesFilterName
import aws.sdk.kotlin.services.opensearch.model.DescribePackagesRequest
import aws.sdk.kotlin.services.opensearch.model.GetUpgradeStatusRequest
import aws.sdk.kotlin.services.opensearch.model.ListTagsRequest
import aws.sdk.kotlin.services.opensearch.model.PackageSource
import aws.sdk.kotlin.services.opensearch.model.ResourceNotFoundException
import aws.sdk.kotlin.services.opensearch.model.Tag
import aws.sdk.kotlin.services.opensearch.model.UpdatePackageRequest
import aws.sdk.kotlin.services.opensearch.model.UpgradeDomainRequest
import kotlinx.coroutines.runBlocking
import standin.OpenSearchStandIn

/**
 * Runs a few operations of the client against the stand-in service and prints what each returned.
 */
fun main(): Unit = runBlocking {
    // use closes the service when the block ends, whether it finishes or an exception escapes,
    // such as any error other than the ResourceNotFoundException caught below.
    OpenSearchStandIn().use { service ->
        val logsArn = service.addDomain("logs", "OpenSearch_1.0")
        service.addDomain("metrics", "OpenSearch_1.0")
        service.addPackage("F111111111", "synonyms", createdAt = 1700000000)
        service.addPackage("F222222222", "stopwords", createdAt = 1700000000)
        // The client reaches only the endpoint named here; if it were left unset, Config's
        // requireNotNull would throw before any call is made.
        val client = OpenSearchClient { endpoint = service.endpoint }

        client.addTags(AddTagsRequest { arn = logsArn; tagList = listOf(Tag { key = "team"; value = "search" }, Tag { key = "env"; value = "dev" }) })
        // orEmpty turns a missing tag list into an empty one, so the line then prints with nothing
        // after the colon instead of failing.
        val tags = client.listTags(ListTagsRequest { arn = logsArn }).tagList.orEmpty()
        println("ListTags on logs: " + tags.joinToString { "${it.key}=${it.value}" })

        val source = PackageSource { s3BucketName = "packages"; s3Key = "synonyms-v2.txt" }
        val updated = client.updatePackage(UpdatePackageRequest { packageId = "F111111111"; packageSource = source; packageDescription = "Synonyms, second edition" })
        println("UpdatePackage: ${updated.packageDetails?.packageId} is now at ${updated.packageDetails?.availablePackageVersion}")
        // PackageId goes on the wire as PackageID, and with one value the request asks only for
        // the package whose ID is F111111111.
        val filter = DescribePackagesFilter { name = DescribePackagesFilterName.PackageId; value = listOf("F111111111") }
        for (details in client.describePackages(DescribePackagesRequest { filters = listOf(filter) }).packageDetailsList.orEmpty()) {
            println("DescribePackages: ${details.packageName} ${details.availablePackageVersion} ${details.packageStatus}, \"${details.packageDescription}\", updated ${details.lastUpdatedAt}")
        }

        val upgrade = client.upgradeDomain(UpgradeDomainRequest { domainName = "logs"; targetVersion = "OpenSearch_1.1" })
        println("UpgradeDomain: ${upgrade.upgradeId} takes ${upgrade.domainName} to ${upgrade.targetVersion} (change ${upgrade.changeProgressDetails?.changeId})")
        val status = client.getUpgradeStatus(GetUpgradeStatusRequest { domainName = "logs" })
        println("GetUpgradeStatus: ${status.upgradeName}: ${status.upgradeStep} ${status.stepStatus}")

        // Only ResourceNotFoundException is caught; any other failure escapes main after use has
        // closed the service.
        try {
            client.deleteDomain(DeleteDomainRequest { domainName = "no-such-domain" })
        } catch (e: ResourceNotFoundException) {
            println("DeleteDomain on a domain that does not exist: ${e::class.simpleName}: ${e.message}")
        }
    }
}

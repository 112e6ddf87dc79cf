/*
 * Runs OpenSearch operation serializers on built requests and checks the path, the query and the
 * JSON body they produce. Path labels are percent-encoded so that each stays one segment. Query
 * parameters and body members appear only when set, and a maxResults of 0 is left out like an
 * unset one. serialize blocks on the suspend call with a new ExecutionContext, and bodyText reads
 * the body back as UTF-8 text, or null where there is none.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.*
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals

class OperationSerializerTest {
    private fun <T> serialize(serializer: HttpSerialize<T>, input: T): HttpRequestBuilder =
        runBlocking { serializer.serialize(ExecutionContext(), input) }

    private fun HttpRequestBuilder.bodyText(): String? = runBlocking { body.readAll()?.decodeToString() }

    @Test
    fun pathLabelWithSpaceOrSlashStaysOneSegment() {
        // A space becomes %20 and a slash %2F, so "a b/c" cannot split into two path segments.
        assertEquals(
            "/2021-01-01/opensearch/domain/a%20b%2Fc",
            serialize(DeleteDomainOperationSerializer(), DeleteDomainRequest { domainName = "a b/c" }).url.path,
        )
        // Both labels are encoded separately, packageId before domainName in the path.
        assertEquals(
            "/2021-01-01/packages/dissociate/F%201/d%2F1",
            serialize(DissociatePackageOperationSerializer(), DissociatePackageRequest { packageId = "F 1"; domainName = "d/1" }).url.path,
        )
        val limits = DescribeInstanceTypeLimitsRequest {
            engineVersion = "OpenSearch 1/0"
            instanceType = OpenSearchPartitionInstanceType.M5LargeSearch
        }
        // The enum is written as its wire value, and its dots are unreserved characters, so they
        // stay as they are.
        assertEquals(
            "/2021-01-01/opensearch/instanceTypeLimits/OpenSearch%201%2F0/m5.large.search",
            serialize(DescribeInstanceTypeLimitsOperationSerializer(), limits).url.path,
        )
    }

    @Test
    fun nullMembersAndZeroMaxResultsAreLeftOutAndSetOnesSent() {
        val details = ListInstanceTypeDetailsOperationSerializer()
        // With only engineVersion set, no query parameter is sent at all.
        assertEquals(emptyList(), serialize(details, ListInstanceTypeDetailsRequest { engineVersion = "1" }).url.query.entries)
        // entries is a list, so this also fixes the order: domainName, maxResults, nextToken.
        assertEquals(
            listOf("domainName" to "d", "maxResults" to "5", "nextToken" to "t"),
            serialize(details, ListInstanceTypeDetailsRequest { engineVersion = "1"; domainName = "d"; maxResults = 5; nextToken = "t" }).url.query.entries,
        )
        val versions = ListVersionsOperationSerializer()
        // maxResults = 0 is dropped just as if it were unset, while 3 is sent.
        assertEquals(listOf("nextToken" to "t"), serialize(versions, ListVersionsRequest { maxResults = 0; nextToken = "t" }).url.query.entries)
        assertEquals(listOf("maxResults" to "3"), serialize(versions, ListVersionsRequest { maxResults = 3 }).url.query.entries)

        // An empty list is still written as [], unlike a null one.
        assertEquals("""{"TagList":[]}""", serialize(AddTagsOperationSerializer(), AddTagsRequest { tagList = emptyList() }).bodyText())
        assertEquals("""{"ARN":"a"}""", serialize(RemoveTagsOperationSerializer(), RemoveTagsRequest { arn = "a" }).bodyText())
        assertEquals(
            """{"DomainName":"d","TargetVersion":"v"}""",
            serialize(UpgradeDomainOperationSerializer(), UpgradeDomainRequest { domainName = "d"; targetVersion = "v" }).bodyText(),
        )
        // domainName is set yet absent from the body, and maxResults 0 is dropped, leaving only
        // NextToken.
        assertEquals(
            """{"NextToken":"t"}""",
            serialize(DescribeDomainAutoTunesOperationSerializer(), DescribeDomainAutoTunesRequest { domainName = "d"; maxResults = 0; nextToken = "t" }).bodyText(),
        )
    }
}

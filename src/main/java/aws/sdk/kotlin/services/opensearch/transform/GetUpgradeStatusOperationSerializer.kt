/*
 * Builds the GET request for an upgrade status. It sends no body and no query; its path is fixed
 * segments with the domain name in fourth place.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.GetUpgradeStatusRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

class GetUpgradeStatusOperationSerializer : HttpSerialize<GetUpgradeStatusRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetUpgradeStatusRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            val segments = buildList {
                add("2021-01-01")
                add("opensearch")
                add("upgradeDomain")
                // The domain name is encoded as one path label, so its characters can't be read as
                // extra segments.
                add(input.domainName.toString().encodeLabel())
                add("status")
            }
            // For example, domainName "my-domain" yields the path
            // "/2021-01-01/opensearch/upgradeDomain/my-domain/status".
            path = segments.joinToString("/", prefix = "/")
        }
        
        return builder
    }
}

/*
 * Builds the GET request for listing instance type details. The engine version becomes the last
 * path segment, and domain name, result limit and paging token are added as query parameters only
 * when they are set.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.ListInstanceTypeDetailsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

class ListInstanceTypeDetailsOperationSerializer : HttpSerialize<ListInstanceTypeDetailsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListInstanceTypeDetailsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // The engine version is label-encoded before it is placed in the path.
            path = "/2021-01-01/opensearch/instanceTypeDetails/${"${input.engineVersion}".encodeLabel()}"
            parameters {
                input.domainName?.let {
                    append("domainName", it)
                }
                // A maxResults of 0 counts as unset and is left out of the query. A value of 25
                // adds maxResults=25.
                if (input.maxResults != 0) {
                    append("maxResults", "${input.maxResults}")
                }
                input.nextToken?.let {
                    append("nextToken", it)
                }
            }
        }

        return builder
    }
}

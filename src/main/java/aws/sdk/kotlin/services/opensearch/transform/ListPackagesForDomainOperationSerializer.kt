/*
 * Builds a GET request for the packages of one domain: the domain name is encoded into the path,
 * and the paging inputs become query parameters.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.ListPackagesForDomainRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class ListPackagesForDomainOperationSerializer : HttpSerialize<ListPackagesForDomainRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListPackagesForDomainRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path = "/2021-01-01/domain/${"${input.domainName}".encodeLabel()}/packages"
            parameters {
                // A maxResults of 0 is left out; any other value is written as its text, e.g. 25
                // gives maxResults=25.
                if (input.maxResults != 0) {
                    append("maxResults", "${input.maxResults}")
                }
                // nextToken is added only when it is non-null.
                input.nextToken?.let {
                    append("nextToken", it)
                }
            }
        }

        return builder
    }
}

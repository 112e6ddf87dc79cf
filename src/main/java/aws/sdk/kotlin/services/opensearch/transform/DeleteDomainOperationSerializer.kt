/*
 * Builds the HTTP request for deleting a domain: a DELETE with no body, whose path ends in the
 * domain name. It only fills a fresh HttpRequestBuilder from the input and does not read the
 * context.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.DeleteDomainRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

class DeleteDomainOperationSerializer : HttpSerialize<DeleteDomainRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteDomainRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = HttpMethod.DELETE
            url {
                // encodeLabel escapes the name so it stays a single path segment.
                path = "/2021-01-01/opensearch/domain/${"${input.domainName}".encodeLabel()}"
            }
        }
    }
}

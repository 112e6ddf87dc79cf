/*
 * Builds the HTTP GET request for listing versions by filling a fresh HttpRequestBuilder with a
 * fixed path and adding a query parameter only for each input field that is set.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.ListVersionsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class ListVersionsOperationSerializer : HttpSerialize<ListVersionsRequest> {
    public override suspend fun serialize(context: ExecutionContext, input: ListVersionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path = "/2021-01-01/opensearch/versions"
            parameters {
                // A maxResults of 0 counts as unset and is left out, while 25 becomes
                // maxResults=25 in the query.
                if (input.maxResults != 0) append("maxResults", input.maxResults.toString())
                // The paging cursor is sent only when non-null.
                if (input.nextToken != null) append("nextToken", input.nextToken)
            }
        }
        return builder
    }
}

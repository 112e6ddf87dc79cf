/*
 * Builds the ListTags HTTP request as a GET to a fixed tags path with no body, where the request's
 * arn is the only input sent, as a query parameter.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.ListTagsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class ListTagsOperationSerializer : HttpSerialize<ListTagsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListTagsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path = "/2021-01-01/tags"
            parameters {
                // A null arn adds no query parameter at all rather than an empty one.
                if (input.arn != null) append("arn", input.arn)
            }
        }

        return builder
    }
}

/*
 * Builds the request for deleting a package: a DELETE to /2021-01-01/packages/{packageId}, with no
 * body, headers or query.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.DeletePackageRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class DeletePackageOperationSerializer : HttpSerialize<DeletePackageRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeletePackageRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // The id is label-encoded, so a character such as "/" in it stays inside one path
            // segment.
            val segments = listOf("2021-01-01", "packages", input.packageId.toString().encodeLabel())
            path = segments.joinToString("/", prefix = "/")
        }

        return builder
    }
}

/*
 * Builds the HTTP request for a dissociate-package call. It is a POST with no body, and all
 * request data goes into the URL path.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.DissociatePackageRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

public class DissociatePackageOperationSerializer : HttpSerialize<DissociatePackageRequest> {
    override suspend fun serialize(
        context: ExecutionContext,
        input: DissociatePackageRequest
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            // Both input values are label-encoded, so characters such as "/" inside an id or
            // domain name cannot add path segments.
            val pathSegments = listOf(
                "2021-01-01",
                "packages",
                "dissociate",
                input.packageId.toString().encodeLabel(),
                input.domainName.toString().encodeLabel(),
            )
            // The prefix gives a leading slash, so the result reads "/<fixed
            // segment>/packages/dissociate/<packageId>/<domainName>".
            path = pathSegments.joinToString(separator = "/", prefix = "/")
        }

        return builder
    }
}

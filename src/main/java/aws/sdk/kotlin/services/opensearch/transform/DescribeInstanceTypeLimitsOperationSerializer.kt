/*
 * Builds the GET request for DescribeInstanceTypeLimits from the request object. engineVersion and
 * instanceType become path segments, and domainName becomes a query parameter only when it is set.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.DescribeInstanceTypeLimitsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

class DescribeInstanceTypeLimitsOperationSerializer : HttpSerialize<DescribeInstanceTypeLimitsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeInstanceTypeLimitsRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = HttpMethod.GET
            url {
                // Each value goes through encodeLabel before it is placed in its own segment after
                // the fixed route prefix.
                path = "/2021-01-01/opensearch/instanceTypeLimits/${input.engineVersion.toString().encodeLabel()}/${input.instanceType.toString().encodeLabel()}"
                parameters {
                    // When domainName is null, no query parameter is added at all.
                    input.domainName?.let {
                        append("domainName", it)
                    }
                }
            }
        }
    }
}

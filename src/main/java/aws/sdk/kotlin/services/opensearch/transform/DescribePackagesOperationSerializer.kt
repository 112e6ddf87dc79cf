package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.DescribePackagesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class DescribePackagesOperationSerializer : HttpSerialize<DescribePackagesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribePackagesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // All request members travel in the JSON body, so the path below has no labels or query
        // parameters.
        builder.method = HttpMethod.POST
        builder.url {
            path = "/2021-01-01/packages/describe"
        }
        builder.body = ByteArrayContent(serializeDescribePackagesOperationBody(context, input))
        // setMissing only adds Content-Type when none is already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

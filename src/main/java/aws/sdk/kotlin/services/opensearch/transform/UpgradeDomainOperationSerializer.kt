package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.UpgradeDomainRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

/**
 * Builds a POST to a fixed path; every request field travels in the JSON body, none in the path or
 * query.
 */
internal class UpgradeDomainOperationSerializer : HttpSerialize<UpgradeDomainRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpgradeDomainRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/2021-01-01/opensearch/upgradeDomain"
        }
        
        // always emit the body (if it exists)
        // The body is set from the serializer output even when every request field is null.
        builder.body = ByteArrayContent(serializeUpgradeDomainOperationBody(context, input))
        
        
        
        
        
        
        // default to a JSON Content-Type unless one is already set
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        
        return builder
    }
}

package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.CreateOutboundConnectionRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class CreateOutboundConnectionOperationSerializer : HttpSerialize<CreateOutboundConnectionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateOutboundConnectionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is fixed and takes no labels from the input; request data goes in the JSON
            // body.
            path = "/2021-01-01/opensearch/cc/outboundConnection"
        }
        builder.body = ByteArrayContent(serializeCreateOutboundConnectionOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already set on the builder, so application/json is
            // only a default.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.RemoveTagsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class RemoveTagsOperationSerializer : HttpSerialize<RemoveTagsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: RemoveTagsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/2021-01-01/tags-removal"
        }
        // The body is always JSON, even when no fields are set.
        builder.body = ByteArrayContent(serializeRemoveTagsOperationBody(context, input))
        // setMissing keeps any Content-Type already on the builder and only fills it when absent.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

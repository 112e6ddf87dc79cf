/*
 * Turns a DeleteInboundConnectionRequest into an HTTP DELETE whose path ends in the connection id;
 * no body, headers or query parameters are set.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.DeleteInboundConnectionRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class DeleteInboundConnectionOperationSerializer : HttpSerialize<DeleteInboundConnectionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteInboundConnectionRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = HttpMethod.DELETE
            url {
                // The string template first turns the id into text, so a null id becomes the text
                // null, and encodeLabel then encodes it for use as one path segment.
                path = "/2021-01-01/opensearch/cc/inboundConnection/${"${input.connectionId}".encodeLabel()}"
            }
        }
    }
}

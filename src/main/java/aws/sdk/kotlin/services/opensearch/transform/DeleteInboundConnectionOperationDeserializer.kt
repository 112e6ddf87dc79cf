package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.DeleteInboundConnectionResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class DeleteInboundConnectionOperationDeserializer : HttpDeserialize<DeleteInboundConnectionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteInboundConnectionResponse {
        // A non-success status always throws inside throwDeleteInboundConnectionError, so the body
        // parsing below only runs for successful responses.
        if (!response.status.isSuccess()) throwDeleteInboundConnectionError(context, response)

        val builder = DeleteInboundConnectionResponse.Builder()

        // With no body, nothing is parsed and build() returns a response with unset fields.
        response.body.readAll()?.let { deserializeDeleteInboundConnectionOperationBody(builder, it) }
        return builder.build()
    }
}

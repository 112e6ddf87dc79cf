package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.ListVersionsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ListVersionsOperationDeserializer : HttpDeserialize<ListVersionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListVersionsResponse {
        // Error statuses throw before any success body is read.
        if (!response.status.isSuccess()) { throwListVersionsError(context, response) }
        val builder = ListVersionsResponse.Builder()
        val payload = response.body.readAll()
        // With no payload, an empty response is built and all its fields stay unset.
        if (payload != null) {
            deserializeListVersionsOperationBody(builder, payload)
        }
        return builder.build()
    }
}

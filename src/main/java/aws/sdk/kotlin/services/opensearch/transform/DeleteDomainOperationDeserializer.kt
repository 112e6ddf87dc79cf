package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.DeleteDomainResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class DeleteDomainOperationDeserializer : HttpDeserialize<DeleteDomainResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteDomainResponse {
        // throwDeleteDomainError returns Nothing, so any non-success status ends here and never
        // reaches the builder.
        if (!response.status.isSuccess()) throwDeleteDomainError(context, response)

        val builder = DeleteDomainResponse.Builder()

        // An absent body skips parsing, and the response is built with no fields set.
        response.body.readAll()?.let { deserializeDeleteDomainOperationBody(builder, it) }
        return builder.build()
    }
}

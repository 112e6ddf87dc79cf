package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.ListPackagesForDomainResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class ListPackagesForDomainOperationDeserializer : HttpDeserialize<ListPackagesForDomainResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListPackagesForDomainResponse {
        // Error statuses leave through the error path before any body parsing.
        if (!response.status.isSuccess()) throwListPackagesForDomainError(context, response)

        val builder = ListPackagesForDomainResponse.Builder()
        // If readAll gives null, no body parsing happens and the builder keeps its defaults.
        response.body.readAll()?.let { deserializeListPackagesForDomainOperationBody(builder, it) }
        return builder.build()
    }
}

package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.UpgradeDomainResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class UpgradeDomainOperationDeserializer : HttpDeserialize<UpgradeDomainResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpgradeDomainResponse {
        if (!response.status.isSuccess()) throwUpgradeDomainError(context, response)

        val builder = UpgradeDomainResponse.Builder()
        response.body.readAll()?.let { deserializeUpgradeDomainOperationBody(builder, it) }
        return builder.build()
    }
}

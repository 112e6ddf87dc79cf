package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.DissociatePackageResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public class DissociatePackageOperationDeserializer : HttpDeserialize<DissociatePackageResponse> {
    override suspend fun deserialize(
        context: ExecutionContext,
        response: HttpResponse
    ): DissociatePackageResponse {
        // throwDissociatePackageError returns Nothing, so a non-success status never reaches the
        // builder below.
        if (!response.status.isSuccess()) throwDissociatePackageError(context, response)

        val builder = DissociatePackageResponse.Builder()

        // A null body leaves every response field unset and still builds a response, rather than
        // failing.
        response.body.readAll()?.let { payload ->
            deserializeDissociatePackageOperationBody(builder, payload)
        }

        return builder.build()
    }
}

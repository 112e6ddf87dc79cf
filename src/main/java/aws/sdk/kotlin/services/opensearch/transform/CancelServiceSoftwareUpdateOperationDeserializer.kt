package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.CancelServiceSoftwareUpdateResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class CancelServiceSoftwareUpdateOperationDeserializer : HttpDeserialize<CancelServiceSoftwareUpdateResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CancelServiceSoftwareUpdateResponse {
        // The error helper returns Nothing, so the builder below runs only for success statuses.
        if (!response.status.isSuccess()) throwCancelServiceSoftwareUpdateError(context, response)

        val builder = CancelServiceSoftwareUpdateResponse.Builder()
        // An absent body leaves the builder untouched, so the response is built with every field
        // unset.
        response.body.readAll()?.let { deserializeCancelServiceSoftwareUpdateOperationBody(builder, it) }
        return builder.build()
    }
}

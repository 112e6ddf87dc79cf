package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.AddTagsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class AddTagsOperationDeserializer : HttpDeserialize<AddTagsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): AddTagsResponse {
        // throwAddTagsError returns Nothing, so the empty response below is built only for success
        // codes.
        if (!response.status.isSuccess()) throwAddTagsError(context, response)
        val builder = AddTagsResponse.Builder()

        return builder.build()
    }
}

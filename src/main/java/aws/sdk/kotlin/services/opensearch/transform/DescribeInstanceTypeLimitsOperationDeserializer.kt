package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.DescribeInstanceTypeLimitsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class DescribeInstanceTypeLimitsOperationDeserializer : HttpDeserialize<DescribeInstanceTypeLimitsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeInstanceTypeLimitsResponse {
        // A non-success status never reaches the builder, because
        // throwDescribeInstanceTypeLimitsError returns Nothing and always throws.
        if (!response.status.isSuccess()) throwDescribeInstanceTypeLimitsError(context, response)

        val builder = DescribeInstanceTypeLimitsResponse.Builder()
        val payload = response.body.readAll()
        // With no body, the response is built with every field left unset.
        if (payload != null) {
            deserializeDescribeInstanceTypeLimitsOperationBody(builder, payload)
        }

        return builder.build()
    }
}

package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.DescribeDomainAutoTunesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DescribeDomainAutoTunesOperationDeserializer : HttpDeserialize<DescribeDomainAutoTunesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeDomainAutoTunesResponse {
        // Non-success statuses always throw, so the body below is parsed only on success.
        if (!response.status.isSuccess()) throwDescribeDomainAutoTunesError(context, response)

        val builder = DescribeDomainAutoTunesResponse.Builder()
        // A null body skips parsing, giving a response with every field unset.
        response.body.readAll()?.let { deserializeDescribeDomainAutoTunesOperationBody(builder, it) }
        return builder.build()
    }
}

package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.CancelServiceSoftwareUpdateRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class CancelServiceSoftwareUpdateOperationSerializer : HttpSerialize<CancelServiceSoftwareUpdateRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CancelServiceSoftwareUpdateRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            // The path is fixed with no labels; the domain name travels in the JSON body instead.
            path = "/2021-01-01/opensearch/serviceSoftwareUpdate/cancel"
        }

        body = ByteArrayContent(serializeCancelServiceSoftwareUpdateOperationBody(context, input))
        if (body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already set by the caller in place.
            headers.setMissing("Content-Type", "application/json")
        }
    }
}

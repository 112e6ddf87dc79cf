/*
 * Builds the HTTP request for the cancel-service-software-update call. serialize sets POST and a
 * fixed path, then uses serializeCancelServiceSoftwareUpdateOperationBody to encode the request as
 * a JSON object whose only possible key is DomainName. It adds a JSON Content-Type header only
 * when none is already present.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.CancelServiceSoftwareUpdateRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class CancelServiceSoftwareUpdateOperationSerializer : HttpSerialize<CancelServiceSoftwareUpdateRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CancelServiceSoftwareUpdateRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            // The path is constant, and nothing from the input goes into the URL or the query.
            path = "/2021-01-01/opensearch/serviceSoftwareUpdate/cancel"
        }

        body = ByteArrayContent(serializeCancelServiceSoftwareUpdateOperationBody(context, input))
        if (body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type header that is already on the builder unchanged.
            headers.setMissing("Content-Type", "application/json")
        }
    }
}

internal fun serializeCancelServiceSoftwareUpdateOperationBody(context: ExecutionContext, input: CancelServiceSoftwareUpdateRequest): ByteArray {
    val serializer = JsonSerializer()

    val DOMAINNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DomainName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DOMAINNAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null domainName leaves the key out, giving {}. A domainName of "my-domain" gives
        // {"DomainName":"my-domain"}.
        input.domainName?.let { field(DOMAINNAME_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}

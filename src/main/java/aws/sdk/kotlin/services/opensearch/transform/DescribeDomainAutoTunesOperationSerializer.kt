/*
 * Builds the HTTP GET request that describes Auto-Tune data for one domain. The serializer class
 * sets the method and the path, which carries the encoded domain name. It then attaches a JSON
 * body that the private function below writes from the request's MaxResults and NextToken values.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.DescribeDomainAutoTunesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class DescribeDomainAutoTunesOperationSerializer : HttpSerialize<DescribeDomainAutoTunesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeDomainAutoTunesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            val segments = mutableListOf<String>()
            segments.add("2021-01-01")
            segments.add("opensearch")
            segments.add("domain")
            // The domain name is encoded as a label, so its characters stay inside this one path
            // segment.
            segments.add(input.domainName.toString().encodeLabel())
            segments.add("autoTunes")
            // For the domain "my-domain" this gives
            // "/2021-01-01/opensearch/domain/my-domain/autoTunes".
            path = segments.joinToString("/", prefix = "/")
        }

        builder.body = ByteArrayContent(serializeDescribeDomainAutoTunesOperationBody(context, input))

        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type header that was already set on the builder.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }

}

private fun serializeDescribeDomainAutoTunesOperationBody(context: ExecutionContext, input: DescribeDomainAutoTunesRequest): ByteArray {
    val serializer = JsonSerializer()

    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxResults"))

    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))

    // The object descriptor registers both field descriptors so that serializeStruct can write
    // them as keys of one JSON object.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        
        // A zero maxResults counts as unset and is left out, so 25 writes "MaxResults":25 but 0
        // writes nothing.
        if (input.maxResults != 0) {
            field(MAXRESULTS_DESCRIPTOR, input.maxResults)
        }
        
        // A null nextToken is left out, so a first-page request sends no NextToken key.
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        
    }

    return serializer.toByteArray()
}

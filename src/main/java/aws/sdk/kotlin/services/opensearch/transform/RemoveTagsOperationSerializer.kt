/*
 * Builds the HTTP request for RemoveTags: a POST to a fixed path whose JSON body holds the ARN and
 * the TagKeys list. serialize sets the method and path, then takes the body bytes from
 * serializeRemoveTagsOperationBody. That function rebuilds its field and object descriptors on
 * every call and writes only the fields that are set on the input.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.RemoveTagsRequest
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

class RemoveTagsOperationSerializer : HttpSerialize<RemoveTagsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: RemoveTagsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/2021-01-01/tags-removal"
        }
        // The body is always a byte array, even when neither field is set, in which case it
        // serializes as an empty JSON object.
        builder.body = ByteArrayContent(serializeRemoveTagsOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type that is already present on the builder unchanged.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeRemoveTagsOperationBody(context: ExecutionContext, input: RemoveTagsRequest): ByteArray {
    val serializer = JsonSerializer()
    // The JSON keys are "ARN" and "TagKeys", while the model properties are arn and tagKeys.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ARN"))
    val TAGKEYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("TagKeys"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(TAGKEYS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are left out of the output. For example, arn = null and tagKeys = ["a","b"]
        // produce {"TagKeys":["a","b"]}, and an empty list still writes "TagKeys":[].
        input.arn?.let{field(ARN_DESCRIPTOR, it)}
        if (input.tagKeys != null) {
            listField(TAGKEYS_DESCRIPTOR) {
                for (el0 in input.tagKeys) {
                    serializeString(el0)
                }
            }
        }
    }
    // The bytes are read only after serializeStruct returns, so they hold the complete JSON
    // object.
    return serializer.toByteArray()
}

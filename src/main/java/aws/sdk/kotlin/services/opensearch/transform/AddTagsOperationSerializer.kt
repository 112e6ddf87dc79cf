/*
 * Builds the HTTP request for AddTags: a POST to a fixed path with a JSON body holding "ARN" and
 * "TagList". serialize sets the method and URL, then calls serializeAddTagsOperationBody for the
 * body bytes. That function writes each tag in the list through serializeTagDocument.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.AddTagsRequest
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
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

class AddTagsOperationSerializer : HttpSerialize<AddTagsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: AddTagsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST

        builder.url {
            path = "/2021-01-01/tags"
        }
        // The body is always a byte array, even when both input fields are null, in which case it
        // holds an empty JSON object.
        builder.body = ByteArrayContent(serializeAddTagsOperationBody(context, input))

        if (builder.body !is HttpBody.Empty) {
            // Marks the body as JSON unless a Content-Type header has already been set.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

internal fun serializeAddTagsOperationBody(
    context: ExecutionContext,
    input: AddTagsRequest,
): ByteArray {
    val serializer = JsonSerializer()
    // JsonSerialName fixes the exact key spelling, so the key is "ARN" in upper case, not "arn".
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ARN"))
    val TAGLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("TagList"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(TAGLIST_DESCRIPTOR)
    }

    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // Null fields are left out rather than written as null. With arn null and two tags, the
        // body has only a "TagList" array of two objects.
        input.arn?.let {
            field(ARN_DESCRIPTOR, it)
        }

        // Only a null list is skipped, so an empty tagList still writes "TagList": [].
        input.tagList?.let { inputTagList ->
            listField(TAGLIST_DESCRIPTOR) {
                for (sdkObj in inputTagList) {
                    serializeSdkSerializable(sdkObj.asSdkSerializable(::serializeTagDocument))
                }
            }
        }
    }.endStruct()

    return serializer.toByteArray()
}

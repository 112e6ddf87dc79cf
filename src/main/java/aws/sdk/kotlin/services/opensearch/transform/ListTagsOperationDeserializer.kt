/*
 * Turns a ListTags HTTP response into a ListTagsResponse or a thrown service exception.
 * ListTagsOperationDeserializer checks the status first. A failure goes to throwListTagsError,
 * which reads the body once, parses the restJson1 error code and picks a modeled exception. A
 * success feeds the body bytes to deserializeListTagsOperationBody, which fills the builder's tag
 * list.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opensearch.model.ListTagsResponse
import aws.sdk.kotlin.services.opensearch.model.OpenSearchException
import aws.sdk.kotlin.services.opensearch.model.Tag
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwListTagsError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read into memory once, and wrappedResponse carries those bytes so the per-code
    // deserializers below can read the payload again after this read.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    // If the error body cannot be parsed, the parse failure becomes the cause of a generic
    // exception whose metadata has no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val e = OpenSearchException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }

    // Only the four listed codes map to modeled exceptions; any other code yields a plain
    // OpenSearchException carrying the parsed message.
    val e = when (errorDetails.code) {
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "BaseException" -> BaseExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> OpenSearchException(errorDetails.message)
    }

    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeListTagsOperationBody(builder: ListTagsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val TAGLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("TagList"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TAGLIST_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null at the end of the object, and
        // fields other than TagList are skipped, so extra keys in the JSON do not fail the parse.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                TAGLIST_DESCRIPTOR.index -> builder.tagList =
                    deserializer.deserializeList(TAGLIST_DESCRIPTOR) {
                        val col0 = mutableListOf<Tag>()
                        while (hasNextElement()) {
                            // A JSON null element is consumed and dropped, so a list of [tagA,
                            // null] yields a one-element list.
                            val el0 = if (nextHasValue()) { deserializeTagDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class ListTagsOperationDeserializer : HttpDeserialize<ListTagsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListTagsResponse {
        if (!response.status.isSuccess()) throwListTagsError(context, response)

        val builder = ListTagsResponse.Builder()
        // An absent body leaves nothing set on the builder before build is called.
        response.body.readAll()?.let { deserializeListTagsOperationBody(builder, it) }
        return builder.build()
    }
}

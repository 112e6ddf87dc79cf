/*
 * Turns an AddTags HTTP response into a result or a thrown exception. A success status gives an
 * empty AddTagsResponse without reading the body. Any other status goes to throwAddTagsError,
 * which reads the body and parses the restJson1 error code. It then picks a deserializer for that
 * code, attaches error metadata and throws.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opensearch.model.AddTagsResponse
import aws.sdk.kotlin.services.opensearch.model.OpenSearchException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class AddTagsOperationDeserializer : HttpDeserialize<AddTagsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): AddTagsResponse {
        // throwAddTagsError returns Nothing, so a failed status never reaches the builder.
        if (!response.status.isSuccess()) throwAddTagsError(context, response)
        val builder = AddTagsResponse.Builder()

        return builder.build()
    }
}

internal suspend fun throwAddTagsError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // readAll consumes the body, so the bytes are wrapped back into a response that each exception
    // deserializer below can read again.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // A body that is not a parsable restJson1 error becomes a generic OpenSearchException,
        // with metadata but no error details.
        throw OpenSearchException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // Codes are matched as exact strings. An unlisted code such as "ThrottlingException" falls
    // back to a generic OpenSearchException carrying only the parsed message.
    val e = when (errorDetails.code) {
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "BaseException" -> BaseExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> OpenSearchException(errorDetails.message)
    }

    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

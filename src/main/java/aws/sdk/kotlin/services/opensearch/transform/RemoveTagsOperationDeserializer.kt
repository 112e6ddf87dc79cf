/*
 * Turns a RemoveTags HTTP response into either an empty result or a thrown exception. A success
 * status yields a RemoveTagsResponse with no fields set. Any other status reads the whole body,
 * parses the restJson1 error code and message, and throws the exception type that matches the
 * code. Each thrown exception carries error metadata taken from a copy of the response that holds
 * the already-read payload.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opensearch.model.OpenSearchException
import aws.sdk.kotlin.services.opensearch.model.RemoveTagsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal suspend fun throwRemoveTagsError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body stream is consumed here, so every later reader must use wrappedResponse, which
    // carries these bytes, not the original response.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the body cannot be parsed as a restJson1 error, metadata is attached with no error
        // details before the exception is thrown.
        val e = OpenSearchException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }

    // Any code other than the three listed, including a missing code, falls back to a generic
    // OpenSearchException built from the parsed message.
    val e = when (errorDetails.code) {
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "BaseException" -> BaseExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> OpenSearchException(errorDetails.message)
    }
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal class RemoveTagsOperationDeserializer : HttpDeserialize<RemoveTagsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): RemoveTagsResponse {
        // throwRemoveTagsError returns Nothing, so a non-success status never reaches the builder
        // below.
        if (!response.status.isSuccess()) throwRemoveTagsError(context, response)
        // No body content or headers are read on success; the response type is built empty.
        val builder = RemoveTagsResponse.Builder()

        return builder.build()
    }
}

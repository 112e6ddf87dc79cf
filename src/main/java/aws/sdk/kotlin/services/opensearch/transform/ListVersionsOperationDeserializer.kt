/*
 * Turns a ListVersions HTTP response into a ListVersionsResponse or throws a service exception.
 * ListVersionsOperationDeserializer sends non-success statuses to throwListVersionsError, which
 * parses the restJson1 error code from the buffered body and maps it to one of four modeled
 * exceptions or to a generic one. On success it hands the body bytes to
 * deserializeListVersionsOperationBody, which sets the paging token and the version list on the
 * builder.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opensearch.model.ListVersionsResponse
import aws.sdk.kotlin.services.opensearch.model.OpenSearchException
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

internal class ListVersionsOperationDeserializer : HttpDeserialize<ListVersionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListVersionsResponse {
        // throwListVersionsError returns Nothing, so reaching the builder below means the status
        // was a success.
        if (!response.status.isSuccess()) { throwListVersionsError(context, response) }
        val builder = ListVersionsResponse.Builder()
        val payload = response.body.readAll()
        // With no body, the builder gets no fields set before build.
        if (payload != null) {
            deserializeListVersionsOperationBody(builder, payload)
        }
        return builder.build()
    }
}

internal suspend fun throwListVersionsError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body stream is read here, so the wrapped response holding these bytes is what the
    // exception deserializers and the error metadata receive.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (e: Exception) {
        val ex = OpenSearchException("Failed to parse response as 'restJson1' error", e)
        ex.setAseErrorMetadata(wrappedResponse, null)
        throw ex
    }

    // Map the error code to its modeled exception, falling back to the generic service exception
    val ex: OpenSearchException = when (errorDetails.code) {
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "BaseException" -> BaseExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> OpenSearchException(errorDetails.message)
    }
    // Metadata is set on whichever exception was chosen, including the generic fallback, before it
    // is thrown.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListVersionsOperationBody(builder: ListVersionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val VERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Versions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(VERSIONS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each pass handles one field, and the loop ends when findNextFieldIndex reports no more
        // fields; unknown keys are skipped rather than rejected.
        while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                VERSIONS_DESCRIPTOR.index -> builder.versions = deserializer.deserializeList(VERSIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            deserializeNull()
                            null
                        }
                        // Null elements are consumed but not kept, so ["a", null, "b"] yields the
                        // two-element list ["a", "b"].
                        el0?.let { col0.add(it) }
                    }
                    col0
                }
                null -> break
                else -> skipValue()
            }
        }
    }
}

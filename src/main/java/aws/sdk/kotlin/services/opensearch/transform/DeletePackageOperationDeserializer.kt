/*
 * Turns the HTTP response of a package delete into a DeletePackageResponse or a thrown
 * OpenSearchException. A response with a status outside the success range goes to
 * throwDeletePackageError, which reads the body, parses the restJson1 error code and builds a
 * matching exception. Any other response has its body read and passed to
 * deserializeDeletePackageOperationBody, which fills the builder from the JSON "PackageDetails"
 * field.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opensearch.model.DeletePackageResponse
import aws.sdk.kotlin.services.opensearch.model.OpenSearchException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwDeletePackageError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once here and wrapped with the response, so each exception deserializer
    // below gets the same bytes.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // If even the error code cannot be parsed, a generic OpenSearchException wrapping the cause is
    // thrown, with metadata taken from the response but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw OpenSearchException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Known codes map to typed exceptions; an unlisted code such as "ThrottlingException" becomes
    // a plain OpenSearchException carrying only the parsed message.
    val ex: OpenSearchException =
        when (errorDetails.code) {
            "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
            "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
            "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
            "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
            "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
            "BaseException" -> BaseExceptionDeserializer().deserialize(context, wrappedResponse)
            else -> OpenSearchException(errorDetails.message)
        }
    // Metadata is attached after construction, for typed and generic exceptions alike.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDeletePackageOperationBody(builder: DeletePackageResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val PACKAGEDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("PackageDetails"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PACKAGEDETAILS_DESCRIPTOR)
    }

    // Reads keys until findNextFieldIndex returns null at the end of the object, skipping unknown
    // keys; for {"PackageDetails":{...},"Extra":1} only packageDetails is set.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                PACKAGEDETAILS_DESCRIPTOR.index -> builder.packageDetails = deserializePackageDetailsDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class DeletePackageOperationDeserializer : HttpDeserialize<DeletePackageResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeletePackageResponse {
        if (!response.status.isSuccess()) throwDeletePackageError(context, response)

        val builder = DeletePackageResponse.Builder()
        // When readAll gives null, no body is parsed and the built response has no fields set.
        response.body.readAll()?.let { deserializeDeletePackageOperationBody(builder, it) }
        return builder.build()
    }
}

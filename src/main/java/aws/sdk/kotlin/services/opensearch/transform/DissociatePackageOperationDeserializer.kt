/*
 * Turns the HTTP response of a dissociate-package call into a DissociatePackageResponse, or throws
 * an OpenSearchException. A non-success status sends control to throwDissociatePackageError. That
 * function reads the body, parses the restJson1 error code and hands the response to the
 * deserializer for that code. On success, the body bytes go to
 * deserializeDissociatePackageOperationBody, which fills a shared builder that is built last.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opensearch.model.DissociatePackageResponse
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

public class DissociatePackageOperationDeserializer : HttpDeserialize<DissociatePackageResponse> {
    override suspend fun deserialize(
        context: ExecutionContext,
        response: HttpResponse
    ): DissociatePackageResponse {
        // throwDissociatePackageError returns Nothing, so everything below runs only for a success
        // status.
        if (!response.status.isSuccess()) throwDissociatePackageError(context, response)

        val builder = DissociatePackageResponse.Builder()

        // If readAll yields null, parsing is skipped and the response is built with
        // domainPackageDetails left unset.
        response.body.readAll()?.let { payload ->
            deserializeDissociatePackageOperationBody(builder, payload)
        }

        return builder.build()
    }
}

internal suspend fun throwDissociatePackageError(
    context: ExecutionContext,
    response: HttpResponse
): Nothing {
    val payload = response.body.readAll()
    // The body has already been consumed by readAll, so wrappedResponse carries those bytes to let
    // each error deserializer read them again.
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a generic exception keeps the parse failure as its
        // cause and gets response metadata with no error details.
        throw OpenSearchException("Failed to parse response as 'restJson1' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }

    // An unlisted or unknown code falls to a plain OpenSearchException that carries only the
    // parsed message.
    val ex: OpenSearchException = when (errorDetails.code) {
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "BaseException" -> BaseExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> OpenSearchException(errorDetails.message)
    }

    // Metadata is set after the branch, so both specific and fallback exceptions carry the
    // response and the parsed error details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDissociatePackageOperationBody(builder: DissociatePackageResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DOMAINPACKAGEDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DomainPackageDetails"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DOMAINPACKAGEDETAILS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {

        while (true) {
            // A null index means the JSON object has ended; unknown fields are skipped, so extra
            // keys from the service do not fail parsing.
            when (findNextFieldIndex()) {
                DOMAINPACKAGEDETAILS_DESCRIPTOR.index -> builder.domainPackageDetails = deserializer.deserializeDomainPackageDetailsDocument()
                null -> break
                else -> skipValue()
            }
        }
    }
}

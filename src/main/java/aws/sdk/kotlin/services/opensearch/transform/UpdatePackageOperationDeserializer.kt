/*
 * Turns the HTTP response of the package-update call into an UpdatePackageResponse or a thrown
 * OpenSearchException. UpdatePackageOperationDeserializer checks the status first. A failed
 * response goes to throwUpdatePackageError, which parses the restJson1 error and throws an
 * exception chosen by its error code. A successful response has its JSON body read into a builder,
 * where PackageDetails is the only member it keeps.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opensearch.model.OpenSearchException
import aws.sdk.kotlin.services.opensearch.model.UpdatePackageResponse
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

internal suspend fun throwUpdatePackageError(
    context: ExecutionContext,
    response: HttpResponse
): Nothing {
    // The body is read once here, and the response is wrapped with those bytes so each error
    // deserializer below reads the buffered payload instead of the consumed stream.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error envelope cannot be parsed, a generic exception is thrown with the parse
        // failure as its cause, and null is passed because there are no error details.
        throw OpenSearchException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    
    // Each known code picks its own deserializer; any other code falls back to a plain
    // OpenSearchException carrying the parsed message.
    val ex: OpenSearchException = when (errorDetails.code) {
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        
        "BaseException" -> BaseExceptionDeserializer().deserialize(context, wrappedResponse)
        
        else -> OpenSearchException(errorDetails.message)
    }

    // Metadata is attached whichever branch built the exception, so every thrown error carries the
    // parsed details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeUpdatePackageOperationBody(builder: UpdatePackageResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val PACKAGEDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("PackageDetails"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PACKAGEDETAILS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null, and any field other than
        // PackageDetails is skipped so that extra members do not break parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                PACKAGEDETAILS_DESCRIPTOR.index -> builder.packageDetails = deserializePackageDetailsDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class UpdatePackageOperationDeserializer : HttpDeserialize<UpdatePackageResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdatePackageResponse {
        if (!response.status.isSuccess()) throwUpdatePackageError(context, response)

        val builder = UpdatePackageResponse.Builder()
        // If reading the body yields null, nothing is parsed and the response is built without
        // packageDetails.
        response.body.readAll()?.let { deserializeUpdatePackageOperationBody(builder, it) }
        return builder.build()
    }
}

/*
 * Turns the HTTP response of the cancel-service-software-update call into a
 * CancelServiceSoftwareUpdateResponse, or throws an OpenSearchException. On a success status,
 * deserialize reads the whole body and hands the bytes to
 * deserializeCancelServiceSoftwareUpdateOperationBody, which fills the builder's
 * serviceSoftwareOptions. On any other status, throwCancelServiceSoftwareUpdateError reads the
 * body once and parses the restJson1 error code. It then picks the matching exception deserializer
 * for that code and attaches response metadata before throwing.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opensearch.model.CancelServiceSoftwareUpdateResponse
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

class CancelServiceSoftwareUpdateOperationDeserializer : HttpDeserialize<CancelServiceSoftwareUpdateResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CancelServiceSoftwareUpdateResponse {
        // throwCancelServiceSoftwareUpdateError returns Nothing, so a failed status never reaches
        // the builder below.
        if (!response.status.isSuccess()) throwCancelServiceSoftwareUpdateError(context, response)

        val builder = CancelServiceSoftwareUpdateResponse.Builder()
        // A null body skips parsing, and the response is built with no fields set.
        response.body.readAll()?.let { deserializeCancelServiceSoftwareUpdateOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwCancelServiceSoftwareUpdateError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The bytes already read are put back into a response copy, so each code-specific deserializer
    // below can parse the same payload again.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a generic exception keeps the parse failure as its
        // cause, and its metadata is set without error details.
        val e = OpenSearchException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }
    // Known error codes map to their own exception types. Any other code falls back to a plain
    // OpenSearchException carrying the parsed message.
    val e = when (errorDetails.code) {
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "BaseException" -> BaseExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> OpenSearchException(errorDetails.message)
    }
    // Attaches the wrapped response and the parsed details to whichever exception was chosen.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeCancelServiceSoftwareUpdateOperationBody(builder: CancelServiceSoftwareUpdateResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val SERVICESOFTWAREOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ServiceSoftwareOptions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICESOFTWAREOPTIONS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null. Unknown keys are skipped, so for
        // {"ServiceSoftwareOptions":{…},"Extra":1} only the first key sets the builder.
        loop@while (true) {
            when (findNextFieldIndex()) {
                SERVICESOFTWAREOPTIONS_DESCRIPTOR.index -> builder.serviceSoftwareOptions = deserializeServiceSoftwareOptionsDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/*
 * Turns the HTTP response of a domain deletion into either a DeleteDomainResponse or a thrown
 * exception. The status is checked first: a failed status sends control to throwDeleteDomainError,
 * which never returns. A successful status has its whole body read and passed to
 * deserializeDeleteDomainOperationBody, which fills a builder that is built only after parsing
 * ends.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opensearch.model.DeleteDomainResponse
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

class DeleteDomainOperationDeserializer : HttpDeserialize<DeleteDomainResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteDomainResponse {
        // Because throwDeleteDomainError returns Nothing, the code below runs only for successful
        // statuses.
        if (!response.status.isSuccess()) throwDeleteDomainError(context, response)

        val builder = DeleteDomainResponse.Builder()

        // A null body skips parsing, so build() returns a response with domainStatus left unset.
        response.body.readAll()?.let { deserializeDeleteDomainOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwDeleteDomainError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once, and the response is rewrapped with those bytes so each per-code
    // deserializer below reads the same payload rather than the already-consumed body.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // If the error envelope itself cannot be parsed, a generic OpenSearchException wraps the cause
    // and gets metadata with null details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val err = OpenSearchException("Failed to parse response as 'restJson1' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // The parsed code selects the modeled exception; for example, code "ValidationException" runs
    // ValidationExceptionDeserializer on the wrapped response, while any unlisted code yields a
    // plain OpenSearchException with only the message.
    val exception = when (errorDetails.code) {
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "BaseException" -> BaseExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> OpenSearchException(errorDetails.message)
    }

    // Both the modeled exceptions and the fallback get response and error-detail metadata before
    // being thrown.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeDeleteDomainOperationBody(builder: DeleteDomainResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on each call, and findNextFieldIndex matches keys only against
    // the fields registered in OBJ_DESCRIPTOR.
    val DOMAINSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DomainStatus"))

    val OBJ_DESCRIPTOR: SdkObjectDescriptor = SdkObjectDescriptor.build {
        field(DOMAINSTATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys are read until findNextFieldIndex returns null at the end of the object.
        // "DomainStatus" is parsed as a nested struct, and the value of any other key is skipped,
        // so extra fields do not stop parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                DOMAINSTATUS_DESCRIPTOR.index -> builder.domainStatus = deserializeDomainStatusDocument(deserializer)

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

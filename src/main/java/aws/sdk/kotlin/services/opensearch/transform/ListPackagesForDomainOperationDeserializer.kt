/*
 * Turns the HTTP response of the list-packages-for-domain call into a
 * ListPackagesForDomainResponse, or throws an OpenSearch exception. A failed status goes to
 * throwListPackagesForDomainError, which never returns. A success reads the body and passes it to
 * the body function, which fills the package list and paging token on a builder. This error
 * function maps one more code than the one for instance type details: AccessDeniedException.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opensearch.model.DomainPackageDetails
import aws.sdk.kotlin.services.opensearch.model.ListPackagesForDomainResponse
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

class ListPackagesForDomainOperationDeserializer : HttpDeserialize<ListPackagesForDomainResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListPackagesForDomainResponse {
        // Error statuses exit here by exception, so the success path below reads the body only
        // when the status is a success.
        if (!response.status.isSuccess()) throwListPackagesForDomainError(context, response)

        val builder = ListPackagesForDomainResponse.Builder()
        // A null body leaves the builder empty, and build still returns a response.
        response.body.readAll()?.let { deserializeListPackagesForDomainOperationBody(builder, it) }
        return builder.build()
    }
}

/**
 * Reads the full error payload and wraps the response around it, so the chosen exception
 * deserializer can parse the body again.
 */
internal suspend fun throwListPackagesForDomainError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // The unparseable error is kept as the cause, and metadata is set without error details
        // because none could be read.
        val err = OpenSearchException("Failed to parse response as 'restJson1' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // Unknown codes fall back to a generic exception carrying only the message.
    val exception = when (errorDetails.code) {
        "BaseException" -> BaseExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> OpenSearchException(errorDetails.message)
    }

    // Metadata is attached after the exception is chosen, so known and unknown codes both carry
    // the response and error details.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

/**
 * Matches JSON keys to descriptor indexes and stores the package list and next token on the
 * builder. Keys missing from the payload leave the matching builder fields untouched.
 */
internal fun deserializeListPackagesForDomainOperationBody(builder: ListPackagesForDomainResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DOMAINPACKAGEDETAILSLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DomainPackageDetailsList"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))

    // The object descriptor holds both fields, so findNextFieldIndex can report the index of each
    // one.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DOMAINPACKAGEDETAILSLIST_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Loops over the object's keys until none remain. Unknown keys fall to skipValue, so new
        // response fields are ignored instead of failing the parse.
        loop@while (true) {
            when (findNextFieldIndex()) {
                DOMAINPACKAGEDETAILSLIST_DESCRIPTOR.index -> builder.domainPackageDetailsList =
                    deserializer.deserializeList(DOMAINPACKAGEDETAILSLIST_DESCRIPTOR) {
                        // The list is rebuilt for each occurrence of the key, so if the key
                        // repeats, the last list replaces any earlier one.
                        val col0 = mutableListOf<DomainPackageDetails>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializer.deserializeDomainPackageDetailsDocument() } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // NextToken is stored as given. Callers pass it back to fetch the next page.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // A null index means the object has ended.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

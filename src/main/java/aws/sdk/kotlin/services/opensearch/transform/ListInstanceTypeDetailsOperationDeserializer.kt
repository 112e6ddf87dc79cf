/*
 * Turns the HTTP response of the list-instance-type-details call into a
 * ListInstanceTypeDetailsResponse, or throws the matching OpenSearch exception. The operation
 * deserializer checks the status first: a failure goes to throwListInstanceTypeDetailsError, and a
 * success goes to the body function that fills a builder. Because the error function returns
 * Nothing, the success path never runs after it. The body is read once on either path.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opensearch.model.InstanceTypeDetails
import aws.sdk.kotlin.services.opensearch.model.ListInstanceTypeDetailsResponse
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

/**
 * Parses the JSON payload into the builder. Each known key is matched to a field descriptor's
 * index, and only the fields present in the payload are set.
 */
internal fun deserializeListInstanceTypeDetailsOperationBody(builder: ListInstanceTypeDetailsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val INSTANCETYPEDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("InstanceTypeDetails"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    // Registering both field descriptors lets findNextFieldIndex map the incoming JSON keys to
    // their indexes.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INSTANCETYPEDETAILS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop runs until findNextFieldIndex reports no more fields. Unrecognised keys are
        // skipped, so extra fields in the payload do not stop parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                INSTANCETYPEDETAILS_DESCRIPTOR.index -> builder.instanceTypeDetails =
                    deserializer.deserializeList(INSTANCETYPEDETAILS_DESCRIPTOR) {
                        val col0 = mutableListOf<InstanceTypeDetails>()
                        while (hasNextElement()) {
                            // A null element is consumed and then skipped with continue, so the
                            // list keeps only real values: [a, null, b] yields two entries.
                            val el0 = if (nextHasValue()) { deserializeInstanceTypeDetailsDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/**
 * Reads the whole error body and wraps the response around it, so each exception deserializer can
 * read the payload again. It always ends by throwing.
 */
internal suspend fun throwListInstanceTypeDetailsError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // If the error shape cannot be parsed, a generic exception is thrown with the parse failure as
    // its cause and with no error details in its metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // if we can't deserialize or don't know the error type then we can only guess
        val e = OpenSearchException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }
    // The parsed code picks the exception type. For example, "ValidationException" goes to its own
    // deserializer, while an unlisted code becomes a plain OpenSearchException with the parsed
    // message.
    val ex = when (errorDetails.code) {
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "BaseException" -> BaseExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> OpenSearchException(errorDetails.message)
    }
    // The response and error details are attached to whichever exception was chosen before it is
    // thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal class ListInstanceTypeDetailsOperationDeserializer : HttpDeserialize<ListInstanceTypeDetailsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListInstanceTypeDetailsResponse {
        // A non-success status throws here, before any builder exists.
        if (!response.status.isSuccess()) throwListInstanceTypeDetailsError(context, response)

        val builder = ListInstanceTypeDetailsResponse.Builder()
        // If readAll returns null, no parsing happens and the built response has all fields unset.
        response.body.readAll()?.let { deserializeListInstanceTypeDetailsOperationBody(builder, it) }
        return builder.build()
    }
}

/*
 * Turns the HTTP response of the DescribeInstanceTypeLimits operation into a
 * DescribeInstanceTypeLimitsResponse, or into a thrown exception. A success status sends the body
 * to the JSON body reader, which fills a response builder. Any other status goes to the error
 * function instead. That function reads the restJson1 error code and picks the matching exception
 * deserializer.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opensearch.model.DescribeInstanceTypeLimitsResponse
import aws.sdk.kotlin.services.opensearch.model.Limits
import aws.sdk.kotlin.services.opensearch.model.OpenSearchException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class DescribeInstanceTypeLimitsOperationDeserializer : HttpDeserialize<DescribeInstanceTypeLimitsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeInstanceTypeLimitsResponse {
        // throwDescribeInstanceTypeLimitsError returns Nothing, so a non-success response never
        // reaches the builder below.
        if (!response.status.isSuccess()) throwDescribeInstanceTypeLimitsError(context, response)

        val builder = DescribeInstanceTypeLimitsResponse.Builder()
        val payload = response.body.readAll()
        // With no body the builder is built untouched, so limitsByRole stays at its default.
        if (payload != null) {
            deserializeDescribeInstanceTypeLimitsOperationBody(builder, payload)
        }

        return builder.build()
    }
}

/**
 * Reads the body once and wraps it with withPayload, so each exception deserializer below can read
 * the same bytes again.
 */
internal suspend fun throwDescribeInstanceTypeLimitsError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = withPayload(response, payload)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error itself can't be parsed, the cause is kept and the metadata is set with null
        // details, since no error code is known.
        throw OpenSearchException("Failed to parse response as 'restJson1' error", ex).apply { setAseErrorMetadata(wrappedResponse, null) }
    }

    // Unknown codes fall to a plain OpenSearchException that carries only the parsed message.
    val errorException = when (errorDetails.code) {
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidTypeException" -> InvalidTypeExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "BaseException" -> BaseExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> OpenSearchException(errorDetails.message)
    }

    // Metadata from the wrapped response and the parsed details is attached to whichever exception
    // was chosen, including the fallback.
    errorException.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw errorException
}

internal fun deserializeDescribeInstanceTypeLimitsOperationBody(builder: DescribeInstanceTypeLimitsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on every call; the field index compared below comes from the
    // same descriptor object.
    val LIMITSBYROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("LimitsByRole"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LIMITSBYROLE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields until findNextFieldIndex returns null; fields other than LimitsByRole are
        // skipped.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                LIMITSBYROLE_DESCRIPTOR.index -> {
                    // The map is rebuilt whenever the field appears. A repeated key keeps its last
                    // value. For example, {"data": {...}, "master": null} yields a map holding
                    // only "data".
                    builder.limitsByRole = buildMap<String, Limits> {
                        deserializer.deserializeMap(LIMITSBYROLE_DESCRIPTOR) {
                            while (hasNextEntry()) {
                                val k0 = key()
                                val v0 = if (nextHasValue()) {
                                    deserializeLimitsDocument(deserializer)
                                } else {
                                    deserializeNull()
                                    null
                                }
                                // null entries are left out of the map
                                v0?.let { put(k0, it) }
                            }
                        }
                    }
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

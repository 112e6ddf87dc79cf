/*
 * Turns the HTTP reply of the DescribePackages operation into either a DescribePackagesResponse or
 * a thrown OpenSearchException. DescribePackagesOperationDeserializer is the entry point: on a
 * non-success status it hands off to throwDescribePackagesError, which never returns. Otherwise it
 * reads the body and fills a response builder through deserializeDescribePackagesOperationBody.
 * The error path picks a typed exception deserializer by the error code in the payload.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opensearch.model.DescribePackagesResponse
import aws.sdk.kotlin.services.opensearch.model.OpenSearchException
import aws.sdk.kotlin.services.opensearch.model.PackageDetails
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

internal suspend fun throwDescribePackagesError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once into payload, and wrappedResponse carries those bytes so the typed
    // exception deserializers below read from them rather than from the consumed original.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error itself cannot be parsed, a generic exception is thrown with the parse
        // failure as its cause and null error details.
        throw OpenSearchException("Failed to parse response as 'restJson1' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }

    // Unknown error codes fall back to a plain OpenSearchException built from the parsed message.
    val exception = when (errorDetails.code) {
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "BaseException" -> BaseExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> OpenSearchException(errorDetails.message)
    }
    // Metadata is attached after construction so that both typed and fallback exceptions carry the
    // raw response and the parsed details.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

/**
 * Sets only the fields present in the payload. For example,
 * {"NextToken":"t","PackageDetailsList":[null,{…}]} gives nextToken "t" and a one-element list.
 */
internal fun deserializeDescribePackagesOperationBody(builder: DescribePackagesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val PACKAGEDETAILSLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("PackageDetailsList"))

    // Registering each field here gives it the index that findNextFieldIndex matches against
    // below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(PACKAGEDETAILSLIST_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Returns null at the end of the object, which ends the loop. Unrecognised keys are
            // skipped rather than rejected.
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // A repeated key replaces the list built earlier instead of appending to it.
                PACKAGEDETAILSLIST_DESCRIPTOR.index -> builder.packageDetailsList = 
            deserializer.deserializeList(PACKAGEDETAILSLIST_DESCRIPTOR) {
                val col0 = mutableListOf<PackageDetails>()
                while (hasNextElement()) {
                    // null list entries are consumed and skipped
                    val el0 = if (nextHasValue()) {
                        deserializePackageDetailsDocument(deserializer)
                        } else {
                            deserializeNull()
                            null
                        }
                    if (el0 != null)
                        col0.add(el0)
                    }
                col0
            }

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class DescribePackagesOperationDeserializer : HttpDeserialize<DescribePackagesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribePackagesResponse {
        if (!response.status.isSuccess()) throwDescribePackagesError(context, response)

        val builder = DescribePackagesResponse.Builder()
        // If readAll yields null, parsing is skipped and the built response has no fields set.
        response.body.readAll()?.let { deserializeDescribePackagesOperationBody(builder, it) }
        return builder.build()
    }
}

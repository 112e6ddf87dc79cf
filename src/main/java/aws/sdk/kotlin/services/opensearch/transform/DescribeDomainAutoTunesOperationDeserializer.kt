/*
 * Turns the HTTP response of an Auto-Tune listing for a domain into a
 * DescribeDomainAutoTunesResponse or a thrown OpenSearchException. Error statuses go to
 * throwDescribeDomainAutoTunesError, which reads the body once, parses the restJson1 error code
 * and builds a typed or generic exception. Success bodies are parsed by
 * deserializeDescribeDomainAutoTunesOperationBody, which fills the "AutoTunes" list and the
 * "NextToken" string on the builder.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opensearch.model.AutoTune
import aws.sdk.kotlin.services.opensearch.model.DescribeDomainAutoTunesResponse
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

internal class DescribeDomainAutoTunesOperationDeserializer : HttpDeserialize<DescribeDomainAutoTunesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeDomainAutoTunesResponse {
        // throwDescribeDomainAutoTunesError always throws, so the code below runs only for success
        // statuses.
        if (!response.status.isSuccess()) throwDescribeDomainAutoTunesError(context, response)

        val builder = DescribeDomainAutoTunesResponse.Builder()
        // A null body leaves autoTunes and nextToken unset on the built response.
        response.body.readAll()?.let { deserializeDescribeDomainAutoTunesOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwDescribeDomainAutoTunesError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The payload is wrapped back into the response so the exception deserializers read these
    // bytes.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // A body whose error code cannot be parsed yields a generic exception with the cause attached
    // and no error details in its metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw OpenSearchException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Only four codes get typed exceptions here; any other, including "AccessDeniedException",
    // becomes a plain OpenSearchException with the parsed message.
    val exception = when (errorDetails.code) {
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "BaseException" -> BaseExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> OpenSearchException(errorDetails.message)
    }
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)

    throw exception
}

private fun deserializeDescribeDomainAutoTunesOperationBody(builder: DescribeDomainAutoTunesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val AUTOTUNES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AutoTunes"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTOTUNES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    // Fields can arrive in any order; the loop ends when findNextFieldIndex returns null, and
    // unknown keys are skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The list is rebuilt from scratch; for [a, null, b] the result holds two AutoTune
                // entries, since null elements are dropped.
                AUTOTUNES_DESCRIPTOR.index -> builder.autoTunes =
                    deserializer.deserializeList(AUTOTUNES_DESCRIPTOR) {
                        val col0 = ArrayList<AutoTune>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeAutoTuneDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // A present "NextToken" sets nextToken; when the key is missing, nextToken stays
                // unset.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

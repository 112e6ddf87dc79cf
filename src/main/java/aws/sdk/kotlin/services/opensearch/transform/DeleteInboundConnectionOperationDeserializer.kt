/*
 * Turns the HTTP response of an inbound-connection deletion into a DeleteInboundConnectionResponse
 * or a thrown exception. A failed status goes to throwDeleteInboundConnectionError, which reads
 * the body, parses the error envelope, and throws the exception chosen by the error code. A
 * successful body is handed to deserializeDeleteInboundConnectionOperationBody, which sets the
 * connection on a builder before build() is called.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opensearch.model.DeleteInboundConnectionResponse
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

class DeleteInboundConnectionOperationDeserializer : HttpDeserialize<DeleteInboundConnectionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteInboundConnectionResponse {
        // throwDeleteInboundConnectionError returns Nothing, so parsing below happens only on
        // success.
        if (!response.status.isSuccess()) throwDeleteInboundConnectionError(context, response)

        val builder = DeleteInboundConnectionResponse.Builder()

        // When the body is null, the response is built with connection unset.
        response.body.readAll()?.let { deserializeDeleteInboundConnectionOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwDeleteInboundConnectionError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The wrapped response carries the bytes already read, so the modeled exception deserializers
    // can parse them again.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // An unparseable error envelope becomes an OpenSearchException holding the cause, with no
        // error details in its metadata.
        val err = OpenSearchException("Failed to parse response as 'restJson1' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // Unknown codes fall back to a generic exception carrying only the message.
    val exception = when (errorDetails.code) {
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "DisabledOperationException" -> DisabledOperationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> OpenSearchException(errorDetails.message)
    }

    // Every exception from the code switch gets metadata from the wrapped response and the parsed
    // details.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeDeleteInboundConnectionOperationBody(builder: DeleteInboundConnectionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Only the "Connection" key is registered, so it is the only field that can match an index in
    // the loop below.
    val CONNECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Connection"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONNECTION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Connection is parsed as a nested struct through
                // deserializeInboundConnectionDocument on the same deserializer, while unknown
                // keys are skipped until null marks the end of the object.
                CONNECTION_DESCRIPTOR.index -> builder.connection = deserializeInboundConnectionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

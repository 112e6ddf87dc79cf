/*
 * Turns the HTTP response of a CreateOutboundConnection call into either a
 * CreateOutboundConnectionResponse or a thrown exception.
 * CreateOutboundConnectionOperationDeserializer checks the status first. A failure goes to
 * throwCreateOutboundConnectionError, which maps the error code to a specific exception. A success
 * goes to deserializeCreateOutboundConnectionOperationBody, which fills a builder from the JSON
 * body. The file-level field descriptors are shared by every body parse and are matched by index
 * during the field loop.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opensearch.model.CreateOutboundConnectionResponse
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

/**
 * Returns Nothing, so every path ends in a throw. The body is read once. The specific error
 * deserializers get wrappedResponse, built from those bytes, rather than the original response.
 */
internal suspend fun throwCreateOutboundConnectionError(context: ExecutionContext, response: HttpResponse): Nothing  {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // If the error envelope itself cannot be parsed, a generic OpenSearchException is thrown with
    // the parse failure as its cause, and null is passed in place of error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val e = OpenSearchException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    // For example, the code "LimitExceededException" is handled by
    // LimitExceededExceptionDeserializer. Any unlisted or null code falls back to a plain
    // OpenSearchException that carries only the message.
    val ex = when (errorDetails.code) {
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "DisabledOperationException" -> DisabledOperationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceAlreadyExistsException" -> ResourceAlreadyExistsExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> OpenSearchException(errorDetails.message)
    }

    // Runs for whichever exception was chosen, including the fallback.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Each descriptor's index is what findNextFieldIndex returns for its JSON key, and the body loop
 * matches on it.
 */
private val CONNECTIONALIAS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConnectionAlias"))

private val CONNECTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConnectionId"))

private val CONNECTIONSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ConnectionStatus"))

private val LOCALDOMAININFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("LocalDomainInfo"))

private val REMOTEDOMAININFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RemoteDomainInfo"))

private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(CONNECTIONALIAS_DESCRIPTOR)
    field(CONNECTIONID_DESCRIPTOR)
    field(CONNECTIONSTATUS_DESCRIPTOR)
    field(LOCALDOMAININFO_DESCRIPTOR)
    field(REMOTEDOMAININFO_DESCRIPTOR)
}

/**
 * findNextFieldIndex returns null at the end of the object, which ends the loop. Unknown keys are
 * skipped, so extra fields do not fail the parse. Keys missing from the JSON leave their builder
 * properties untouched. Nested structs are parsed by document helpers that share the same
 * deserializer.
 */
internal fun deserializeCreateOutboundConnectionOperationBody(builder: CreateOutboundConnectionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CONNECTIONALIAS_DESCRIPTOR.index -> builder.connectionAlias = deserializeString()
                CONNECTIONID_DESCRIPTOR.index -> builder.connectionId = deserializeString()
                CONNECTIONSTATUS_DESCRIPTOR.index -> builder.connectionStatus = deserializeOutboundConnectionStatusDocument(deserializer)
                LOCALDOMAININFO_DESCRIPTOR.index -> builder.localDomainInfo = deserializeDomainInformationContainerDocument(deserializer)
                REMOTEDOMAININFO_DESCRIPTOR.index -> builder.remoteDomainInfo = deserializeDomainInformationContainerDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class CreateOutboundConnectionOperationDeserializer : HttpDeserialize<CreateOutboundConnectionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateOutboundConnectionResponse {
        // Because the throw function returns Nothing, the code below runs only for success
        // statuses.
        if (!response.status.isSuccess()) throwCreateOutboundConnectionError(context, response)

        val builder = CreateOutboundConnectionResponse.Builder()
        // A null body skips parsing, and build() runs on an empty builder.
        response.body.readAll()?.let { deserializeCreateOutboundConnectionOperationBody(builder, it) }
        return builder.build()
    }
}

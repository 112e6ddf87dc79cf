/*
 * Builds the POST request for CreateOutboundConnection with a fixed path and a JSON body. Only the
 * connection alias and the local and remote domain info are written to the body. The descriptors
 * are local to the body function, so they are rebuilt on every call. The serialize method depends
 * on serializeCreateOutboundConnectionOperationBody to produce the bytes before it sets the
 * content type.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.CreateOutboundConnectionRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class CreateOutboundConnectionOperationSerializer : HttpSerialize<CreateOutboundConnectionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateOutboundConnectionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/2021-01-01/opensearch/cc/outboundConnection"
        }
        builder.body = ByteArrayContent(serializeCreateOutboundConnectionOperationBody(context, input))
        // setMissing keeps any Content-Type that is already present on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Each input property is written only when it is non-null. A null property produces no key at all,
 * not even an explicit JSON null.
 */
internal fun serializeCreateOutboundConnectionOperationBody(context: ExecutionContext, input: CreateOutboundConnectionRequest): ByteArray {
    val serializer = JsonSerializer()
    val CONNECTIONALIAS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConnectionAlias"))
    val LOCALDOMAININFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("LocalDomainInfo"))
    val REMOTEDOMAININFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RemoteDomainInfo"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONNECTIONALIAS_DESCRIPTOR)
        field(LOCALDOMAININFO_DESCRIPTOR)
        field(REMOTEDOMAININFO_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.connectionAlias?.let { field(CONNECTIONALIAS_DESCRIPTOR, it) }
        // Nested domain info structs are written through the
        // serializeDomainInformationContainerDocument extension, which is passed as a function
        // reference.
        input.localDomainInfo?.let { field(LOCALDOMAININFO_DESCRIPTOR, it, Serializer::serializeDomainInformationContainerDocument) }
        input.remoteDomainInfo?.let { field(REMOTEDOMAININFO_DESCRIPTOR, it, Serializer::serializeDomainInformationContainerDocument) }
    }

    // The bytes returned here become the ByteArrayContent body in serialize.
    return serializer.toByteArray()
}

/*
 * Reads one InboundConnection from a deserializer positioned at a JSON object. Scalar fields are
 * read directly. Struct fields hand the same deserializer to other document deserializers, which
 * consume the nested object in place before the loop moves on. Fields absent from the input stay
 * unset on the builder.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.InboundConnection
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeInboundConnectionDocument(deserializer: Deserializer): InboundConnection {
	val builder = InboundConnection.Builder()
	deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
		loop@while(true) {
			// A null index ends the object. Keys with no matching descriptor are skipped, so extra
			// keys don't break parsing.
			when(findNextFieldIndex()) {
				CONNECTIONID_DESCRIPTOR.index -> builder.connectionId = deserializeString()
				CONNECTIONSTATUS_DESCRIPTOR.index -> builder.connectionStatus = deserializeInboundConnectionStatusDocument(deserializer)
				LOCALDOMAININFO_DESCRIPTOR.index -> builder.localDomainInfo = deserializeDomainInformationContainerDocument(deserializer)
				// Local and remote info share one container shape and so use the same nested
				// deserializer.
				REMOTEDOMAININFO_DESCRIPTOR.index -> builder.remoteDomainInfo = deserializeDomainInformationContainerDocument(deserializer)
				null -> break@loop
				else -> skipValue()
			}
		}
	}
	return builder.build()
}

private val CONNECTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConnectionId"))
private val CONNECTIONSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ConnectionStatus"))
private val LOCALDOMAININFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("LocalDomainInfo"))
private val REMOTEDOMAININFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RemoteDomainInfo"))

/**
 * Lists the four fields whose indices the loop above matches against.
 */
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(CONNECTIONID_DESCRIPTOR)
    field(CONNECTIONSTATUS_DESCRIPTOR)
    field(LOCALDOMAININFO_DESCRIPTOR)
    field(REMOTEDOMAININFO_DESCRIPTOR)
}

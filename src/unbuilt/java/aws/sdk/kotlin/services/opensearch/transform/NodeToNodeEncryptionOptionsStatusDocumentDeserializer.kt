/*
 * Reads a JSON object holding an Options and a Status sub-object into a
 * NodeToNodeEncryptionOptionsStatus, handing each sub-object to its own document deserializer and
 * skipping unknown keys.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.NodeToNodeEncryptionOptionsStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeNodeToNodeEncryptionOptionsStatusDocument(deserializer: Deserializer): NodeToNodeEncryptionOptionsStatus {
    val builder = NodeToNodeEncryptionOptionsStatus.Builder()
    // These descriptors are built anew on every call and only serve to match JSON key names to the
    // when branches below.
    val OPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Options"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(OPTIONS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader gets the same deserializer, so it consumes the whole
                // sub-object from the current position before this loop looks for the next key.
                OPTIONS_DESCRIPTOR.index -> builder.options = deserializeNodeToNodeEncryptionOptionsDocument(deserializer)
                STATUS_DESCRIPTOR.index -> builder.status = deserializeOptionStatusDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}

/*
 * Reads a JSON object into an InboundConnectionStatus, matching only the keys "Message" and
 * "StatusCode" and copying each value into a builder. Any other key is skipped, and a key that
 * appears twice leaves its later value in the builder.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.InboundConnectionStatus
import aws.sdk.kotlin.services.opensearch.model.InboundConnectionStatusCode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeInboundConnectionStatusDocument(deserializer: Deserializer): InboundConnectionStatus {
    val builder = InboundConnectionStatus.Builder()
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val STATUSCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StatusCode"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(STATUSCODE_DESCRIPTOR)
    }
    // The loop runs until findNextFieldIndex returns null at the end of the object, so the order
    // of keys in the input does not matter.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> {
                    builder.message = deserializeString()
                    }
                STATUSCODE_DESCRIPTOR.index -> {
                    // StatusCode arrives as text and is turned into the enum type by fromValue
                    // before it is stored.
                    builder.statusCode = InboundConnectionStatusCode.fromValue(deserializeString())
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}

/*
 * Reads one JSON object into an OutboundConnectionStatus: Message is copied as text and StatusCode
 * becomes an OutboundConnectionStatusCode through fromValue, while any other key is skipped. A key
 * missing from the input leaves the matching builder property untouched.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.OutboundConnectionStatus
import aws.sdk.kotlin.services.opensearch.model.OutboundConnectionStatusCode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeOutboundConnectionStatusDocument(deserializer: Deserializer): OutboundConnectionStatus {
    val builder = OutboundConnectionStatus.Builder()
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val STATUSCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StatusCode"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(STATUSCODE_DESCRIPTOR)
    }
    // Each findNextFieldIndex call moves to the next key and returns the index of the matching
    // descriptor, or null once the object ends, which exits the labelled loop.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                STATUSCODE_DESCRIPTOR.index -> builder.statusCode = OutboundConnectionStatusCode.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}

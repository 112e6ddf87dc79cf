/*
 * Reads one JSON object into a ChangeProgressDetails by walking its fields through the runtime's
 * struct deserializer, copying ChangeId and Message into a builder and building it once the object
 * ends.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.ChangeProgressDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeChangeProgressDetailsDocument(deserializer: Deserializer): ChangeProgressDetails {
    val builder = ChangeProgressDetails.Builder()
    val CHANGEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChangeId"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANGEID_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
    }
    // Each pass asks for the next known field's index. A null index means the object has closed,
    // and any key not registered in OBJ_DESCRIPTOR is skipped, so unexpected keys don't stop
    // parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                CHANGEID_DESCRIPTOR.index -> builder.changeId = deserializeString()
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}

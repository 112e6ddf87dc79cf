/*
 * Reads a JSON object into an OptionStatus, converting each known key to the builder's type: two
 * epoch-second timestamps, a boolean, an OptionState enum and an integer version. Unknown keys are
 * skipped and absent ones leave their builder property unset, so the built value holds only what
 * the document supplied.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.OptionState
import aws.sdk.kotlin.services.opensearch.model.OptionStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

fun deserializeOptionStatusDocument(deserializer: Deserializer): OptionStatus {
    val builder = OptionStatus.Builder()
    val CREATIONDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationDate"))
    val PENDINGDELETION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("PendingDeletion"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("State"))
    val UPDATEDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("UpdateDate"))
    val UPDATEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("UpdateVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATIONDATE_DESCRIPTOR)
        field(PENDINGDELETION_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(UPDATEDATE_DESCRIPTOR)
        field(UPDATEVERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The timestamp is read as a string and parsed as seconds since the Unix epoch, so
                // "0" is the epoch itself and "90" is ninety seconds later.
                CREATIONDATE_DESCRIPTOR.index -> builder.creationDate = Instant.fromEpochSeconds(deserializeString())
                PENDINGDELETION_DESCRIPTOR.index -> builder.pendingDeletion = deserializeBoolean()
                STATE_DESCRIPTOR.index -> builder.state = OptionState.fromValue(deserializeString())
                UPDATEDATE_DESCRIPTOR.index -> builder.updateDate = Instant.fromEpochSeconds(deserializeString())
                // UpdateVersion is read as a JSON integer, not a string, unlike the timestamps
                // above.
                UPDATEVERSION_DESCRIPTOR.index -> builder.updateVersion = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}

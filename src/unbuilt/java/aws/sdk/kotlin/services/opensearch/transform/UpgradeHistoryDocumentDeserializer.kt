/*
 * Reads an UpgradeHistory from a JSON object through the generic Deserializer. Four field
 * descriptors are registered in an object descriptor. A loop then asks for the next known field
 * index and fills the matching builder property until no fields remain. Unknown fields are
 * skipped, and members missing from the input stay unset in the builder. Each StepsList element is
 * decoded by deserializeUpgradeStepItemDocument with the same deserializer.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.UpgradeHistory
import aws.sdk.kotlin.services.opensearch.model.UpgradeStatus
import aws.sdk.kotlin.services.opensearch.model.UpgradeStepItem
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

public fun deserializeUpgradeHistoryDocument(deserializer: Deserializer): UpgradeHistory {
    val builder = UpgradeHistory.Builder()
    
    val STARTTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartTimestamp"))
    val STEPSLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("StepsList"))
    val UPGRADENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UpgradeName"))
    val UPGRADESTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UpgradeStatus"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STARTTIMESTAMP_DESCRIPTOR)
        field(STEPSLIST_DESCRIPTOR)
        field(UPGRADENAME_DESCRIPTOR)
        field(UPGRADESTATUS_DESCRIPTOR)
    }
    
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // The value is read as a string and parsed as epoch seconds by
                // Instant.fromEpochSeconds.
                STARTTIMESTAMP_DESCRIPTOR.index -> builder.startTimestamp = deserializeString().let { Instant.fromEpochSeconds(it) }
                STEPSLIST_DESCRIPTOR.index -> builder.stepsList =
                    deserializer.deserializeList(STEPSLIST_DESCRIPTOR) {
                        val col0 = mutableListOf<UpgradeStepItem>()
                        while (hasNextElement()) {
                            // null elements are consumed but not added
                            val el0 = if (nextHasValue()) { deserializeUpgradeStepItemDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                UPGRADENAME_DESCRIPTOR.index -> builder.upgradeName = deserializeString()
                // The raw string is mapped to the UpgradeStatus type through fromValue.
                UPGRADESTATUS_DESCRIPTOR.index -> builder.upgradeStatus = deserializeString().let { UpgradeStatus.fromValue(it) }
                // A null index means the object has no more fields; the label makes the break
                // leave the while loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    
    // Any field never seen in the input is left unset when the builder is built.
    return builder.build()
}

/*
 * Reads a JSON object into ChangeProgressStatusDetails, combining scalar fields with three lists.
 * The outer loop dispatches on field index. For the ChangeProgressStages list, each element goes
 * to deserializeChangeProgressStageDocument on the same deserializer, while the two property lists
 * collect strings. Null list entries are dropped rather than stored, and keys not in
 * OBJ_DESCRIPTOR are skipped. The builder is built only after the object closes.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.ChangeProgressStage
import aws.sdk.kotlin.services.opensearch.model.ChangeProgressStatusDetails
import aws.sdk.kotlin.services.opensearch.model.OverallChangeStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

fun deserializeChangeProgressStatusDetailsDocument(deserializer: Deserializer): ChangeProgressStatusDetails {
    val builder = ChangeProgressStatusDetails.Builder()
    val CHANGEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChangeId"))
    val CHANGEPROGRESSSTAGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ChangeProgressStages"))
    val COMPLETEDPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CompletedProperties"))
    val PENDINGPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("PendingProperties"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartTime"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val TOTALNUMBEROFSTAGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("TotalNumberOfStages"))
    // Registering a descriptor here is what lets findNextFieldIndex report its index, so a new
    // field must be added both here and as a when branch below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANGEID_DESCRIPTOR)
        field(CHANGEPROGRESSSTAGES_DESCRIPTOR)
        field(COMPLETEDPROPERTIES_DESCRIPTOR)
        field(PENDINGPROPERTIES_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TOTALNUMBEROFSTAGES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                CHANGEID_DESCRIPTOR.index -> builder.changeId = deserializeString()
                CHANGEPROGRESSSTAGES_DESCRIPTOR.index -> builder.changeProgressStages = run {
                    // Each non-null element is a full stage object parsed by
                    // deserializeChangeProgressStageDocument. That call opens and closes its own
                    // struct on the shared deserializer before the next hasNextElement check.
                    deserializer.deserializeList(CHANGEPROGRESSSTAGES_DESCRIPTOR) {
                        val col0 = mutableListOf<ChangeProgressStage>()
                        while (hasNextElement()) {
                            // A null entry is consumed with deserializeNull and skipped through
                            // continue, so it never reaches the list; for example, [stageA, null,
                            // stageB] yields two stages.
                            val el0 = if (nextHasValue()) {
                                deserializeChangeProgressStageDocument(deserializer)
                            } else { deserializeNull(); continue }

                            col0.add(el0)
                        }
                        
                        col0
                    }
                }
                COMPLETEDPROPERTIES_DESCRIPTOR.index -> builder.completedProperties = run {
                    deserializer.deserializeList(COMPLETEDPROPERTIES_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // Nulls are handled the same way as in the stage list, so ["a", null,
                            // "b"] becomes ["a", "b"]. An empty JSON array gives an empty list
                            // rather than leaving the property unset.
                            val el0 = if (nextHasValue()) {
                                deserializeString()
                            } else { deserializeNull(); continue }

                            col0.add(el0)
                        }
                        
                        col0
                    }
                }
                PENDINGPROPERTIES_DESCRIPTOR.index -> builder.pendingProperties = run {
                    deserializer.deserializeList(PENDINGPROPERTIES_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // Read exactly like CompletedProperties, so the same null-dropping
                            // rule applies to pending property names.
                            val el0 = if (nextHasValue()) {
                                deserializeString()
                            } else { deserializeNull(); continue }

                            col0.add(el0)
                        }
                        
                        col0
                    }
                }
                // StartTime comes in as a string passed to Instant.fromEpochSeconds, the same
                // conversion the stage deserializer uses for LastUpdated.
                STARTTIME_DESCRIPTOR.index -> builder.startTime = deserializeString().let { Instant.fromEpochSeconds(it) }
                // The raw status text is mapped to the OverallChangeStatus enum through fromValue
                // before it is stored.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { OverallChangeStatus.fromValue(it) }
                TOTALNUMBEROFSTAGES_DESCRIPTOR.index -> builder.totalNumberOfStages = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}

/*
 * Reads an AutoTune maintenance schedule object into its model, mapping three JSON keys to builder
 * properties through descriptors registered on one object descriptor. Keys may arrive in any
 * order: the loop keeps asking for the next known field index until none remain. The nested
 * duration is passed to deserializeDurationDocument on the same deserializer.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.AutoTuneMaintenanceSchedule
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeAutoTuneMaintenanceScheduleDocument(deserializer: Deserializer): AutoTuneMaintenanceSchedule {
        val builder = AutoTuneMaintenanceSchedule.Builder()
        val CRONEXPRESSIONFORRECURRENCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CronExpressionForRecurrence"))
        val DURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Duration"))
        val STARTAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartAt"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(CRONEXPRESSIONFORRECURRENCE_DESCRIPTOR)
            field(DURATION_DESCRIPTOR)
            field(STARTAT_DESCRIPTOR)
        }
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while(true) {
                when(findNextFieldIndex()) {
                    CRONEXPRESSIONFORRECURRENCE_DESCRIPTOR.index -> builder.cronExpressionForRecurrence = deserializeString()
                    DURATION_DESCRIPTOR.index -> builder.duration = deserializeDurationDocument(deserializer)
                    // StartAt is read as a string and parsed as a count of epoch seconds, the same
                    // EPOCH_SECONDS form the serializer writes; for example "0" yields the Unix
                    // epoch.
                    STARTAT_DESCRIPTOR.index -> builder.startAt =
                        Instant.fromEpochSeconds(deserializeString())
                    // The end of the object stops the loop, while unrecognized keys are skipped
                    // instead of causing a failure.
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
        // Keys missing from the input leave the matching builder properties unset.
        return builder.build()
    }

/*
 * Writes an AutoTune maintenance schedule as a JSON object. It uses the same three descriptors and
 * key names that deserializeAutoTuneMaintenanceScheduleDocument reads back. Each property is
 * emitted only when it is non-null, so an absent value produces no key at all. The nested duration
 * is delegated to serializeDurationDocument.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.AutoTuneMaintenanceSchedule
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun serializeAutoTuneMaintenanceScheduleDocument(serializer: Serializer, input: AutoTuneMaintenanceSchedule) {
        val CRONEXPRESSIONFORRECURRENCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CronExpressionForRecurrence"))
        val DURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Duration"))
        val STARTAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartAt"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(CRONEXPRESSIONFORRECURRENCE_DESCRIPTOR)
            field(DURATION_DESCRIPTOR)
            field(STARTAT_DESCRIPTOR)
        }
        // Fields are written in the order startAt, duration, cronExpressionForRecurrence, not in
        // descriptor order; the reader accepts keys in any order.
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // The timestamp is written as epoch seconds, the form the deserializer parses back
            // with Instant.fromEpochSeconds.
            input.startAt?.let { field(STARTAT_DESCRIPTOR, it, TimestampFormat.EPOCH_SECONDS) }
            input.duration?.let { field(DURATION_DESCRIPTOR, it, ::serializeDurationDocument) }
            input.cronExpressionForRecurrence?.let { field(CRONEXPRESSIONFORRECURRENCE_DESCRIPTOR, it) }
        }
    }

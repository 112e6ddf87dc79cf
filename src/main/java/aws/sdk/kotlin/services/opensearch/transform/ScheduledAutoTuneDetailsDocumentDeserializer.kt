/*
 * Reads one scheduled Auto-Tune JSON object into a ScheduledAutoTuneDetails value. Descriptors for
 * Action, ActionType, Date and Severity are registered in OBJ_DESCRIPTOR, and the loop sends each
 * incoming key to its builder property. The two enum keys are mapped through their types'
 * fromValue, Date becomes an Instant, and unknown keys are skipped before the builder is built.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.ScheduledAutoTuneActionType
import aws.sdk.kotlin.services.opensearch.model.ScheduledAutoTuneDetails
import aws.sdk.kotlin.services.opensearch.model.ScheduledAutoTuneSeverityType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Action is kept as a plain string, while ActionType and Severity become enum values. A missing
 * key leaves its property null, and for example {"Date":...} alone produces details where only
 * date is set.
 */
internal fun deserializeScheduledAutoTuneDetailsDocument(deserializer: Deserializer): ScheduledAutoTuneDetails {
    val builder = ScheduledAutoTuneDetails.Builder()
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Action"))
    val ACTIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ActionType"))
    val DATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("Date"))
    val SEVERITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Severity"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTION_DESCRIPTOR)
        field(ACTIONTYPE_DESCRIPTOR)
        field(DATE_DESCRIPTOR)
        field(SEVERITY_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACTION_DESCRIPTOR.index -> builder.action = deserializeString()
                // An ActionType of "JVM_HEAP_SIZE_TUNING" ends up as
                // ScheduledAutoTuneActionType.JvmHeapSizeTuning, which the client tests assert.
                ACTIONTYPE_DESCRIPTOR.index -> builder.actionType = ScheduledAutoTuneActionType.fromValue(deserializeString())
                // Date arrives as epoch seconds.
                DATE_DESCRIPTOR.index -> builder.date = Instant.fromEpochSeconds(deserializeString())
                // Severity "HIGH" maps to ScheduledAutoTuneSeverityType.High through the same
                // fromValue lookup.
                SEVERITY_DESCRIPTOR.index -> builder.severity = ScheduledAutoTuneSeverityType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}

/*
 * Reads an AutoTuneDetails object from a Deserializer positioned at its start. Only the
 * ScheduledAutoTuneDetails member is recognized; it is parsed by the nested deserializer on the
 * same stream, and every other member is skipped.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.AutoTuneDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAutoTuneDetailsDocument(deserializer: Deserializer): AutoTuneDetails {
    val builder = AutoTuneDetails.Builder()
    val SCHEDULEDAUTOTUNEDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ScheduledAutoTuneDetails"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SCHEDULEDAUTOTUNEDETAILS_DESCRIPTOR)
    }

    // Each pass asks for the next known field index; null means the object has ended, so the loop
    // stops and the builder is finished.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                SCHEDULEDAUTOTUNEDETAILS_DESCRIPTOR.index -> builder.scheduledAutoTuneDetails = deserializeScheduledAutoTuneDetailsDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}

/*
 * Builds an AutoTuneOptions from one JSON object by matching each key read to a field descriptor
 * and setting the builder property for it. String fields become enum values through fromValue. The
 * MaintenanceSchedules array is read element by element, with each element handed to
 * deserializeAutoTuneMaintenanceScheduleDocument. The loop runs until the reader reports no more
 * keys, and then the builder is built.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.AutoTuneDesiredState
import aws.sdk.kotlin.services.opensearch.model.AutoTuneMaintenanceSchedule
import aws.sdk.kotlin.services.opensearch.model.AutoTuneOptions
import aws.sdk.kotlin.services.opensearch.model.RollbackOnDisable
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeAutoTuneOptionsDocument(deserializer: Deserializer): AutoTuneOptions {
    val builder = AutoTuneOptions.Builder()
    val DESIREDSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DesiredState"))
    val MAINTENANCESCHEDULES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("MaintenanceSchedules"))
    val ROLLBACKONDISABLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RollbackOnDisable"))
    // Each descriptor has to be registered here, because the when below matches the index that
    // findNextFieldIndex returns against these descriptors.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build { 
        field(DESIREDSTATE_DESCRIPTOR)
        field(MAINTENANCESCHEDULES_DESCRIPTOR)
        field(ROLLBACKONDISABLE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop runs once per key in the object, in whatever order the keys arrive in the
        // input.
        loop@while (true) {
            when (findNextFieldIndex()) {
                DESIREDSTATE_DESCRIPTOR.index -> builder.desiredState = deserializeString()?.let { AutoTuneDesiredState.fromValue(it) }
                MAINTENANCESCHEDULES_DESCRIPTOR.index ->
                    builder.maintenanceSchedules = deserializer.deserializeList(MAINTENANCESCHEDULES_DESCRIPTOR) {
                        val col = mutableListOf<AutoTuneMaintenanceSchedule>()
                        while (hasNextElement()) {
                            // A JSON null element is consumed and then dropped, so an array like
                            // [a, null, b] gives a list of two schedules.
                            val el0 = if (nextHasValue()) {
                                deserializeAutoTuneMaintenanceScheduleDocument(deserializer)
                            } else {
                                deserializeNull()
                                null
                            }
                            if (el0 != null) {
                            	col.add(el0)
                            }
                        }
                        col
                    }
                ROLLBACKONDISABLE_DESCRIPTOR.index -> builder.rollbackOnDisable = deserializeString()?.let { RollbackOnDisable.fromValue(it) }
                // A null index means the object has no more keys, which ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Any field missing from the input stays at the builder's default.
    return builder.build()
}

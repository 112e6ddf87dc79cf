/*
 * Writes an AutoTuneOptions as one JSON object that uses the same key names as the matching
 * deserializer. Null properties are left out, and enums are written through their value. Each
 * MaintenanceSchedules entry is written by serializeAutoTuneMaintenanceScheduleDocument.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.AutoTuneOptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun serializeAutoTuneOptionsDocument(serializer: Serializer, input: AutoTuneOptions) {
    val DESIREDSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DesiredState"))
    val MAINTENANCESCHEDULES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("MaintenanceSchedules"))
    val ROLLBACKONDISABLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RollbackOnDisable"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build { 
        field(DESIREDSTATE_DESCRIPTOR)
        field(MAINTENANCESCHEDULES_DESCRIPTOR)
        field(ROLLBACKONDISABLE_DESCRIPTOR)
    }

    // Keys are written in a different order from the descriptors, and the reader does not depend
    // on that order.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.desiredState?.run { field(DESIREDSTATE_DESCRIPTOR, value) }
        input.rollbackOnDisable?.run { field(ROLLBACKONDISABLE_DESCRIPTOR, value) }
        // A null list writes no key at all, while an empty list writes an empty array.
        input.maintenanceSchedules?.let { listField(MAINTENANCESCHEDULES_DESCRIPTOR) {
            for (el0 in it) {
                serializeSdkSerializable(el0.asSdkSerializable(::serializeAutoTuneMaintenanceScheduleDocument))
            }
        } }
    }
}

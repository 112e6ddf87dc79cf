/*
 * Reads a JSON object into Duration, turning the Unit string into a TimeUnit through fromValue and
 * reading the Value number as a Long, then builds the result once all members are read.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.Duration
import aws.sdk.kotlin.services.opensearch.model.TimeUnit
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun Deserializer.deserializeDurationDocument(): Duration {
    val builder = Duration.Builder()
    deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // Members may arrive in any order because each key is matched by its descriptor index.
            // Unrecognized keys are skipped, and if Value or Unit is missing, that builder
            // property is never assigned.
            when(findNextFieldIndex()) {
                UNIT_DESCRIPTOR.index -> builder.unit = TimeUnit.fromValue(deserializeString())
                VALUE_DESCRIPTOR.index -> builder.value = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}

private val UNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Unit"))
private val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("Value"))

private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(UNIT_DESCRIPTOR)
    field(VALUE_DESCRIPTOR)
}

/*
 * Reads a JSON object whose single known key, "InstanceCountLimits", holds a nested object. That
 * nested object is passed to deserializeInstanceCountLimitsDocument, and its result goes into an
 * InstanceLimits builder.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.InstanceLimits
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeInstanceLimitsDocument(deserializer: Deserializer): InstanceLimits {
    val builder = InstanceLimits.Builder()
    val INSTANCECOUNTLIMITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("InstanceCountLimits"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INSTANCECOUNTLIMITS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                INSTANCECOUNTLIMITS_DESCRIPTOR.index -> {
                    // The nested reader gets the same deserializer, so it consumes the whole inner
                    // object from the current position before this loop asks for the next key.
                    builder.instanceCountLimits = deserializeInstanceCountLimitsDocument(deserializer)
                    }
                // If the key never appears, instanceCountLimits is never assigned before build.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}

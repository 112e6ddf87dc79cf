/*
 * Reads a Limits object with two members: AdditionalLimits, a JSON list of AdditionalLimit
 * objects, and InstanceLimits, a nested object read by deserializeInstanceLimitsDocument. Both
 * nested readers share the one deserializer, so each consumes its value before the outer loop asks
 * for the next field.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.AdditionalLimit
import aws.sdk.kotlin.services.opensearch.model.Limits
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeLimitsDocument(deserializer: Deserializer): Limits {
    val builder = Limits.Builder()
    val ADDITIONALLIMITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AdditionalLimits"))
    val INSTANCELIMITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("InstanceLimits"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDITIONALLIMITS_DESCRIPTOR)
        field(INSTANCELIMITS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ADDITIONALLIMITS_DESCRIPTOR.index -> builder.additionalLimits =
                    deserializer.deserializeList(ADDITIONALLIMITS_DESCRIPTOR) {
                        // A fresh list is built for each AdditionalLimits member, so a repeated
                        // member replaces the earlier list instead of adding to it.
                        val col0 = mutableListOf<AdditionalLimit>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeAdditionalLimitDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // InstanceLimits is a single object, not a list, so it is read directly into the
                // builder.
                INSTANCELIMITS_DESCRIPTOR.index -> builder.instanceLimits = deserializeInstanceLimitsDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}

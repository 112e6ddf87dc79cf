/*
 * Reads one JSON object into an AdditionalLimit by matching each key against field descriptors and
 * filling a builder, then building once the object runs out of fields. "LimitName" is read as a
 * string, "LimitValues" as a list of strings, and any other key is skipped.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.AdditionalLimit
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAdditionalLimitDocument(deserializer: Deserializer): AdditionalLimit {
    val builder = AdditionalLimit.Builder()
    // Descriptors registered in OBJ_DESCRIPTOR get indices, and findNextFieldIndex reports which
    // descriptor the next JSON key matches.
    val LIMITNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LimitName"))
    val LIMITVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("LimitValues"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LIMITNAME_DESCRIPTOR)
        field(LIMITVALUES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                LIMITNAME_DESCRIPTOR.index -> builder.limitName = deserializeString()

                LIMITVALUES_DESCRIPTOR.index ->
                    builder.limitValues = deserializer.deserializeList(LIMITVALUES_DESCRIPTOR) {
                        // Null elements are still consumed by deserializeNull so the reader moves
                        // past them, but they are not added: ["a", null, "b"] yields ["a", "b"].
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeString()
                            } else {
                                deserializeNull()
                                null
                            }
                            if (el0 != null) { col0.add(el0) }
                        }

                        col0
                    }

                // A null index means the object has no more fields and ends the loop; keys
                // matching no descriptor fall to skipValue and are ignored.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Fields absent from the JSON stay as the builder left them.
    return builder.build()
}

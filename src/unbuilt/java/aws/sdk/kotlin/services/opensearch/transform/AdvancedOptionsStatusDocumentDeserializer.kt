/*
 * Reads one JSON object into an AdvancedOptionsStatus by the same descriptor-driven field loop,
 * filling a builder until the object ends. "Options" becomes a string-to-string map, while
 * "Status" is handed to deserializeOptionStatusDocument, which reads the nested object from the
 * same deserializer before the loop resumes with the next key.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.AdvancedOptionsStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAdvancedOptionsStatusDocument(deserializer: Deserializer): AdvancedOptionsStatus {
    val builder = AdvancedOptionsStatus.Builder()
    val OPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Options"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Status"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(OPTIONS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                OPTIONS_DESCRIPTOR.index ->
                    builder.options = deserializer.deserializeMap(OPTIONS_DESCRIPTOR) {
                        // Entries with a null value are consumed but dropped, so {"a": "1", "b":
                        // null} yields a map holding only "a"; a repeated key keeps its last
                        // non-null value.
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            val v0 = if (nextHasValue()) {
                                deserializeString()
                            } else {
                                deserializeNull()
                                null
                            }
                            if (v0 != null) { map0[k0] = v0 }
                        }

                        map0
                    }

                // The nested reader shares this deserializer, so it must consume the whole Status
                // object before findNextFieldIndex runs again.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeOptionStatusDocument(deserializer)

                // A null index ends the object; unmatched keys are skipped rather than failing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Fields absent from the JSON stay as the builder left them.
    return builder.build()
}

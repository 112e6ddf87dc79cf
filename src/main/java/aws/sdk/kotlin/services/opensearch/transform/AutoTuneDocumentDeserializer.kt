/*
 * Reads an AutoTune JSON object into its model. Each key is matched to a local field descriptor
 * and its value goes into a builder, which is built once the object ends. The nested details
 * struct is handed to deserializeAutoTuneDetailsDocument on the same deserializer.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.AutoTune
import aws.sdk.kotlin.services.opensearch.model.AutoTuneType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAutoTuneDocument(deserializer: Deserializer): AutoTune {
        val builder = AutoTune.Builder()
        val AUTOTUNEDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AutoTuneDetails"))
        val AUTOTUNETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AutoTuneType"))
        // Registering both fields lets findNextFieldIndex map a JSON key such as "AutoTuneType" to
        // the matching descriptor's index.
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(AUTOTUNEDETAILS_DESCRIPTOR)
            field(AUTOTUNETYPE_DESCRIPTOR)
        }
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while(true) {
                when(findNextFieldIndex()) {
                    AUTOTUNEDETAILS_DESCRIPTOR.index -> builder.autoTuneDetails = deserializeAutoTuneDetailsDocument(deserializer)
                    // The raw string is turned into the enum-like type by AutoTuneType.fromValue
                    // rather than stored as text.
                    AUTOTUNETYPE_DESCRIPTOR.index -> builder.autoTuneType = AutoTuneType.fromValue(deserializeString())
                    // A null index means no keys remain, so the loop ends; keys that match no
                    // descriptor fall to skipValue so reading continues past them.
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
        // Keys absent from the input leave their builder properties unset.
        return builder.build()
    }

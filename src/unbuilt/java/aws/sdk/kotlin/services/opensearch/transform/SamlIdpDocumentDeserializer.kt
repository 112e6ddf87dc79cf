/*
 * Reads a SamlIdp from a JSON object by matching each member name against two string field
 * descriptors and filling a SamlIdp builder, which is built once the object ends.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.SamlIdp
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeSamlIdpDocument(deserializer: Deserializer): SamlIdp {
    val builder = SamlIdp.Builder()
    val ENTITYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EntityId"))
    val METADATACONTENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MetadataContent"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENTITYID_DESCRIPTOR)
        field(METADATACONTENT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // findNextFieldIndex gives the index of the descriptor whose JSON name matches the
            // next member, or null when the object has no more members; members with no descriptor
            // are passed over by skipValue so they do not break parsing.
            when (findNextFieldIndex()) {
                ENTITYID_DESCRIPTOR.index -> builder.entityId = deserializeString()
                METADATACONTENT_DESCRIPTOR.index -> builder.metadataContent = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }
    // A member missing from the input leaves its builder property unset.
    return builder.build()
}

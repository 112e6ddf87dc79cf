/*
 * Writes a SamlIdp as a JSON object with EntityId and MetadataContent string members, using the
 * same member names that deserializeSamlIdpDocument reads back.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.SamlIdp
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeSamlIdpDocument(serializer: Serializer, input: SamlIdp) {
    val ENTITYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EntityId"))
    val METADATACONTENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MetadataContent"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENTITYID_DESCRIPTOR)
        field(METADATACONTENT_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each property is written only when non-null, so a null one produces no key at all; keys
        // come out in the order of these calls, MetadataContent first, not in descriptor order.
        input.metadataContent?.let { field(METADATACONTENT_DESCRIPTOR, it) }
        input.entityId?.let { field(ENTITYID_DESCRIPTOR, it) }
    }
}

/*
 * Writes a SamlOptionsInput as a JSON object of seven optional members and hands the nested Idp
 * member to serializeSamlIdpDocument, so the identity provider appears as a nested object. Every
 * descriptor is registered in the object descriptor before serializeStruct writes any field.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.SamlOptionsInput
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeSamlOptionsInputDocument(serializer: Serializer, input: SamlOptionsInput) {
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Enabled"))
    // Idp is marked as a struct, so its field call needs a nested serializer instead of a plain
    // scalar write.
    val IDP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Idp"))
    val MASTERBACKENDROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MasterBackendRole"))
    val MASTERUSERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MasterUserName"))
    val ROLESKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RolesKey"))
    val SESSIONTIMEOUTMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("SessionTimeoutMinutes"))
    val SUBJECTKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SubjectKey"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENABLED_DESCRIPTOR)
        field(IDP_DESCRIPTOR)
        field(MASTERBACKENDROLE_DESCRIPTOR)
        field(MASTERUSERNAME_DESCRIPTOR)
        field(ROLESKEY_DESCRIPTOR)
        field(SESSIONTIMEOUTMINUTES_DESCRIPTOR)
        field(SUBJECTKEY_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Only non-null properties are written, so an input whose properties are all null yields
        // an object with no members.
        input.enabled?.let { field(ENABLED_DESCRIPTOR, it) }
        // The function reference passes the same serializer to serializeSamlIdpDocument, which
        // writes EntityId and MetadataContent inside the Idp object.
        input.idp?.let { field(IDP_DESCRIPTOR, it, ::serializeSamlIdpDocument) }
        input.masterUserName?.let { field(MASTERUSERNAME_DESCRIPTOR, it) }
        input.masterBackendRole?.let { field(MASTERBACKENDROLE_DESCRIPTOR, it) }
        input.subjectKey?.let { field(SUBJECTKEY_DESCRIPTOR, it) }
        input.rolesKey?.let { field(ROLESKEY_DESCRIPTOR, it) }
        input.sessionTimeoutMinutes?.let { field(SESSIONTIMEOUTMINUTES_DESCRIPTOR, it) }
    }
}

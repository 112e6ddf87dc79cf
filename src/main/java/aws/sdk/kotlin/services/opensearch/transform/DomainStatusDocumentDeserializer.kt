/*
 * Reads a DomainStatus object by matching four members, ARN, Deleted, DomainId and DomainName,
 * against descriptors. Strings go through deserializeString and Deleted through
 * deserializeBoolean; any other member is skipped, and the builder is built when the object ends.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.DomainStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDomainStatusDocument(deserializer: Deserializer): DomainStatus {
    val builder = DomainStatus.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ARN"))
    // Deleted is declared as a Boolean kind, so its JSON value is read as true or false rather
    // than as text.
    val DELETED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Deleted"))
    val DOMAINID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DomainId"))
    val DOMAINNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DomainName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(DELETED_DESCRIPTOR)
        field(DOMAINID_DESCRIPTOR)
        field(DOMAINNAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                DELETED_DESCRIPTOR.index -> builder.deleted = deserializeBoolean()
                DOMAINID_DESCRIPTOR.index -> builder.domainId = deserializeString()
                DOMAINNAME_DESCRIPTOR.index -> builder.domainName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Members missing from the input, for example an object holding only DomainName, leave the
    // other three builder properties unset.
    return builder.build()
}

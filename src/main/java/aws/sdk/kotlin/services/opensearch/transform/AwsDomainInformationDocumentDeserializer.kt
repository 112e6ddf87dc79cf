/*
 * Turns a JSON object into AwsDomainInformation by matching three string members, DomainName,
 * OwnerId and Region, against field descriptors. Each match is read as a string into the builder,
 * unknown members are skipped, and the builder is built once the object ends.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.AwsDomainInformation
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAwsDomainInformationDocument(deserializer: Deserializer): AwsDomainInformation {
    val builder = AwsDomainInformation.Builder()
    val DOMAINNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DomainName"))
    val OWNERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OwnerId"))
    val REGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Region"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DOMAINNAME_DESCRIPTOR)
        field(OWNERID_DESCRIPTOR)
        field(REGION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // If a name appears twice, the later value overwrites the earlier one in the
                // builder.
                DOMAINNAME_DESCRIPTOR.index -> builder.domainName = deserializeString()
                OWNERID_DESCRIPTOR.index -> builder.ownerId = deserializeString()
                REGION_DESCRIPTOR.index -> builder.region = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Members absent from the input leave their builder properties as they were.
    return builder.build()
}

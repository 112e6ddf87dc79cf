/*
 * Reads a DomainInformationContainer, whose only recognized member, AWSDomainInformation, is a
 * nested object handed to deserializeAwsDomainInformationDocument on the same deserializer.
 * Unknown members are skipped and the builder is built once the outer object ends.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.DomainInformationContainer
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDomainInformationContainerDocument(deserializer: Deserializer): DomainInformationContainer {
    val builder = DomainInformationContainer.Builder()
    val AWSDOMAININFORMATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AWSDomainInformation"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AWSDOMAININFORMATION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader runs its own loop to the end of the inner object, so the outer
                // loop resumes at the next outer member.
                AWSDOMAININFORMATION_DESCRIPTOR.index -> builder.awsDomainInformation = deserializeAwsDomainInformationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}

/*
 * Writes a DomainInformationContainer as a JSON object whose only possible member is
 * AWSDomainInformation, handing the nested value to serializeAwsDomainInformationDocument.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.DomainInformationContainer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun Serializer.serializeDomainInformationContainerDocument(input: DomainInformationContainer) = serializeStruct(OBJ_DESCRIPTOR) {
    // The member is written only when awsDomainInformation is non-null, so a container with it
    // null serializes as an empty object rather than carrying a JSON null member.
    input.awsDomainInformation?.let { field(AWSDOMAININFORMATION_DESCRIPTOR, it, ::serializeAwsDomainInformationDocument) }
}

private val AWSDOMAININFORMATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AWSDomainInformation"))

private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(AWSDOMAININFORMATION_DESCRIPTOR)
}

/*
 * Reads a JSON object into DryRunResults, copying the DeploymentType and Message strings into a
 * builder and building it once the object's members run out.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.DryRunResults
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun Deserializer.deserializeDryRunResultsDocument(): DryRunResults {
    val builder = DryRunResults.Builder()
    deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // Only the two registered keys are kept, and any other key's value is skipped; a key
            // sent twice keeps its last value. Both members are stored as plain strings with no
            // enum mapping.
            when(findNextFieldIndex()) {
                DEPLOYMENTTYPE_DESCRIPTOR.index -> builder.deploymentType = deserializeString()
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}

private val DEPLOYMENTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DeploymentType"))
private val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))

private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(DEPLOYMENTTYPE_DESCRIPTOR)
    field(MESSAGE_DESCRIPTOR)
}

/*
 * Reads a JSON object with the integer keys "MaximumInstanceCount" and "MinimumInstanceCount" into
 * an InstanceCountLimits builder. The InstanceLimits reader in this package also calls it for its
 * nested object of that name.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.InstanceCountLimits
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeInstanceCountLimitsDocument(deserializer: Deserializer): InstanceCountLimits {
    val builder = InstanceCountLimits.Builder()
    val MAXIMUMINSTANCECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaximumInstanceCount"))
    val MINIMUMINSTANCECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MinimumInstanceCount"))
    // The loop below compares against each descriptor's index, so a field has to be registered
    // here before it can be matched.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXIMUMINSTANCECOUNT_DESCRIPTOR)
        field(MINIMUMINSTANCECOUNT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                MAXIMUMINSTANCECOUNT_DESCRIPTOR.index -> {
                    // No check ties the two counts together: a minimum of 5 with a maximum of 2 is
                    // stored as read.
                    builder.maximumInstanceCount = deserializeInt()
                    }
                MINIMUMINSTANCECOUNT_DESCRIPTOR.index -> {
                    builder.minimumInstanceCount = deserializeInt()
                    }
                // A null index marks the end of the object, and any other unmatched index goes to
                // skipValue, so unknown keys are consumed and ignored.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}

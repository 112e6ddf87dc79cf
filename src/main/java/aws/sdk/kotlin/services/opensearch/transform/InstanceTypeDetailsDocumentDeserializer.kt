/*
 * Reads a JSON object describing an instance type into an InstanceTypeDetails builder. Five keys
 * carry booleans, and "InstanceType" carries a string that is converted to
 * OpenSearchPartitionInstanceType. "InstanceRole" carries an array of strings, read element by
 * element into a new list. The struct loop dispatches on the index of each key it finds, skips
 * unknown keys and stops when no key remains; a repeated key overwrites the earlier value.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.InstanceTypeDetails
import aws.sdk.kotlin.services.opensearch.model.OpenSearchPartitionInstanceType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeInstanceTypeDetailsDocument(deserializer: Deserializer): InstanceTypeDetails {
    val builder = InstanceTypeDetails.Builder()
    val ADVANCEDSECURITYENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("AdvancedSecurityEnabled"))
    val APPLOGSENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("AppLogsEnabled"))
    val COGNITOENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("CognitoEnabled"))
    val ENCRYPTIONENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("EncryptionEnabled"))
    val INSTANCEROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("InstanceRole"))
    val INSTANCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InstanceType"))
    val WARMENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("WarmEnabled"))
    // Every descriptor the loop matches against is registered here, seven in all; a key whose
    // descriptor is missing from this list would fall through to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADVANCEDSECURITYENABLED_DESCRIPTOR)
        field(APPLOGSENABLED_DESCRIPTOR)
        field(COGNITOENABLED_DESCRIPTOR)
        field(ENCRYPTIONENABLED_DESCRIPTOR)
        field(INSTANCEROLE_DESCRIPTOR)
        field(INSTANCETYPE_DESCRIPTOR)
        field(WARMENABLED_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                ADVANCEDSECURITYENABLED_DESCRIPTOR.index -> {
                    builder.advancedSecurityEnabled = deserializeBoolean()
                    }
                APPLOGSENABLED_DESCRIPTOR.index -> {
                    builder.appLogsEnabled = deserializeBoolean()
                    }
                COGNITOENABLED_DESCRIPTOR.index -> {
                    builder.cognitoEnabled = deserializeBoolean()
                    }
                ENCRYPTIONENABLED_DESCRIPTOR.index -> {
                    builder.encryptionEnabled = deserializeBoolean()
                    }
                INSTANCEROLE_DESCRIPTOR.index -> {
                    // A fresh list is made each time the key is seen, so a repeated "InstanceRole"
                    // replaces the earlier list rather than extending it.
                    val col0 = mutableListOf<String>()
                    // The list is read from the same deserializer with the field's own descriptor,
                    // so the whole array is consumed before control returns to the struct loop.
                    deserializer.deserializeList(INSTANCEROLE_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // null list members are skipped
                            val el0 = if (nextHasValue()) {
                                deserializeString()
                            } else {
                                // The null token still has to be read so that the stream moves
                                // past it before hasNextElement is checked again; for ["data",
                                // null, "master"] the result is ["data", "master"].
                                deserializeNull()
                                continue
                            }
                            col0.add(el0)
                        }
                    }
                    // An empty array still assigns an empty list here, while an absent key leaves
                    // instanceRole unassigned.
                    builder.instanceRole = col0
                    }
                INSTANCETYPE_DESCRIPTOR.index -> {
                    // The raw string is read first and only then converted, so the conversion sees
                    // exactly the text that appeared in the input.
                    builder.instanceType = OpenSearchPartitionInstanceType.fromValue(deserializeString())
                    }
                WARMENABLED_DESCRIPTOR.index -> {
                    builder.warmEnabled = deserializeBoolean()
                    }
                // Reaching the end of the object is the only way out of the loop; fields never
                // seen are left unassigned in the builder.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}

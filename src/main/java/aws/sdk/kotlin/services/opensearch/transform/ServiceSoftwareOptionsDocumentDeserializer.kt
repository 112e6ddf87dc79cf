/*
 * Reads one service-software-options JSON object into a ServiceSoftwareOptions value. Each of the
 * five known keys gets a descriptor registered in OBJ_DESCRIPTOR. The loop then stores each key's
 * value in the matching builder property, reading Cancellable and UpdateAvailable as booleans and
 * mapping UpdateStatus through DeploymentStatus.fromValue. Keys it does not know are skipped, and
 * the builder is built once the object is used up.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.DeploymentStatus
import aws.sdk.kotlin.services.opensearch.model.ServiceSoftwareOptions
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The caller supplies the deserializer, so this reads a nested object in place, and the caller's
 * loop carries on after the closing brace.
 */
internal fun deserializeServiceSoftwareOptionsDocument(deserializer: Deserializer): ServiceSoftwareOptions {
    val builder = ServiceSoftwareOptions.Builder()
    val CANCELLABLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Cancellable"))
    val CURRENTVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CurrentVersion"))
    val NEWVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NewVersion"))
    val UPDATEAVAILABLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("UpdateAvailable"))
    val UPDATESTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UpdateStatus"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CANCELLABLE_DESCRIPTOR)
        field(CURRENTVERSION_DESCRIPTOR)
        field(NEWVERSION_DESCRIPTOR)
        field(UPDATEAVAILABLE_DESCRIPTOR)
        field(UPDATESTATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // deserializeBoolean expects a JSON boolean here. A missing Cancellable key leaves
                // cancellable null rather than false.
                CANCELLABLE_DESCRIPTOR.index -> builder.cancellable = deserializeBoolean()
                CURRENTVERSION_DESCRIPTOR.index -> builder.currentVersion = deserializeString()
                NEWVERSION_DESCRIPTOR.index -> builder.newVersion = deserializeString()
                UPDATEAVAILABLE_DESCRIPTOR.index -> builder.updateAvailable = deserializeBoolean()
                // UpdateStatus arrives as a string and is mapped to a DeploymentStatus. The client
                // test expects "Eligible" after a cancelled update.
                UPDATESTATUS_DESCRIPTOR.index -> builder.updateStatus = DeploymentStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}

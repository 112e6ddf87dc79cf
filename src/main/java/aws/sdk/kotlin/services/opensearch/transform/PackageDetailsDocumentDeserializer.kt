/*
 * Reads one JSON object describing a package into a PackageDetails value.
 * deserializePackageDetailsDocument makes a field descriptor for each JSON key it knows, registers
 * them all in OBJ_DESCRIPTOR, then walks the object's keys in whatever order they arrive and
 * stores each value in a builder property. Status and type values go through the PackageStatus and
 * PackageType fromValue lookups, and the nested ErrorDetails object is read by its own document
 * deserializer. The builder is built only after the loop has used up the whole object.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.PackageDetails
import aws.sdk.kotlin.services.opensearch.model.PackageStatus
import aws.sdk.kotlin.services.opensearch.model.PackageType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Keys missing from the input leave their builder property unset, so any field of the result can
 * be null. A key that appears twice is assigned twice, and the last value wins.
 */
internal fun deserializePackageDetailsDocument(deserializer: Deserializer): PackageDetails {
    val builder = PackageDetails.Builder()
    val AVAILABLEPACKAGEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AvailablePackageVersion"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAt"))
    val ERRORDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ErrorDetails"))
    val LASTUPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastUpdatedAt"))
    val PACKAGEDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PackageDescription"))
    val PACKAGEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PackageID"))
    val PACKAGENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PackageName"))
    val PACKAGESTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PackageStatus"))
    val PACKAGETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PackageType"))
    // The loop below matches keys only through descriptors registered here, so a new key needs
    // both a descriptor and a field(...) line before its branch can ever be chosen.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AVAILABLEPACKAGEVERSION_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(ERRORDETAILS_DESCRIPTOR)
        field(LASTUPDATEDAT_DESCRIPTOR)
        field(PACKAGEDESCRIPTION_DESCRIPTOR)
        field(PACKAGEID_DESCRIPTOR)
        field(PACKAGENAME_DESCRIPTOR)
        field(PACKAGESTATUS_DESCRIPTOR)
        field(PACKAGETYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex returns the index of the next registered key, or null when the
            // object has no more keys. For any other key it returns some other value, and
            // skipValue uses up that key's value so the next pass starts at the following key.
            when (findNextFieldIndex()) {
                AVAILABLEPACKAGEVERSION_DESCRIPTOR.index -> builder.availablePackageVersion = deserializeString()
                // Timestamps arrive as epoch seconds.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = Instant.fromEpochSeconds(deserializeString())
                // ErrorDetails is a nested object, so a separate deserializer reads it from the
                // same stream. That deserializer must use up the whole sub-object before this loop
                // asks for the next key.
                ERRORDETAILS_DESCRIPTOR.index -> builder.errorDetails = deserializer.deserializeErrorDetailsDocument()
                LASTUPDATEDAT_DESCRIPTOR.index -> builder.lastUpdatedAt = Instant.fromEpochSeconds(deserializeString())
                PACKAGEDESCRIPTION_DESCRIPTOR.index -> builder.packageDescription = deserializeString()
                PACKAGEID_DESCRIPTOR.index -> builder.packageId = deserializeString()
                PACKAGENAME_DESCRIPTOR.index -> builder.packageName = deserializeString()
                PACKAGESTATUS_DESCRIPTOR.index -> builder.packageStatus = PackageStatus.fromValue(deserializeString())
                PACKAGETYPE_DESCRIPTOR.index -> builder.packageType = PackageType.fromValue(deserializeString())
                // Reaching the end of the object is the only way out of the loop. After that, the
                // builder is built.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}

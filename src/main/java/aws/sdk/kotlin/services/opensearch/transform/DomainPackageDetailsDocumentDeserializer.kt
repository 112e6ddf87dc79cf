/*
 * Reads a JSON object into DomainPackageDetails by filling a builder one member at a time.
 * OBJ_DESCRIPTOR lists the expected member names, findNextFieldIndex matches each incoming key
 * against it, and the when branch picks the matching setter. A nested ErrorDetails object is
 * handed to deserializeErrorDetailsDocument. The loop stops when no members remain, and the
 * builder is built only after the whole object has been consumed.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.DomainPackageDetails
import aws.sdk.kotlin.services.opensearch.model.DomainPackageStatus
import aws.sdk.kotlin.services.opensearch.model.PackageType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun Deserializer.deserializeDomainPackageDetailsDocument(): DomainPackageDetails {
    val builder = DomainPackageDetails.Builder()
    deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // A key not listed in OBJ_DESCRIPTOR lands in else, and its value is skipped so the
            // reader stays positioned at the next key; null means the object is exhausted. A key
            // that appears twice is assigned twice, so the later value wins. An absent key leaves
            // that builder property unassigned.
            when(findNextFieldIndex()) {
                DOMAINNAME_DESCRIPTOR.index -> builder.domainName = deserializeString()
                DOMAINPACKAGESTATUS_DESCRIPTOR.index -> builder.domainPackageStatus = DomainPackageStatus.fromValue(deserializeString())
                ERRORDETAILS_DESCRIPTOR.index -> builder.errorDetails = deserializeErrorDetailsDocument()
                // The timestamp arrives as a string and is parsed as seconds since the Unix epoch,
                // so the string "0" maps to the epoch start itself.
                LASTUPDATED_DESCRIPTOR.index -> builder.lastUpdated = Instant.fromEpochSeconds(deserializeString())
                PACKAGEID_DESCRIPTOR.index -> builder.packageId = deserializeString()
                PACKAGENAME_DESCRIPTOR.index -> builder.packageName = deserializeString()
                PACKAGETYPE_DESCRIPTOR.index -> builder.packageType = PackageType.fromValue(deserializeString())
                PACKAGEVERSION_DESCRIPTOR.index -> builder.packageVersion = deserializeString()
                REFERENCEPATH_DESCRIPTOR.index -> builder.referencePath = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}

private val DOMAINNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DomainName"))
private val DOMAINPACKAGESTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DomainPackageStatus"))
private val ERRORDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ErrorDetails"))
private val LASTUPDATED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastUpdated"))
private val PACKAGEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PackageID"))
private val PACKAGENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PackageName"))
private val PACKAGETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PackageType"))
private val PACKAGEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PackageVersion"))
private val REFERENCEPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ReferencePath"))

/**
 * Every descriptor checked in the loop must be registered here, since this object descriptor is
 * what findNextFieldIndex resolves incoming keys against.
 */
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(DOMAINNAME_DESCRIPTOR)
    field(DOMAINPACKAGESTATUS_DESCRIPTOR)
    field(ERRORDETAILS_DESCRIPTOR)
    field(LASTUPDATED_DESCRIPTOR)
    field(PACKAGEID_DESCRIPTOR)
    field(PACKAGENAME_DESCRIPTOR)
    field(PACKAGETYPE_DESCRIPTOR)
    field(PACKAGEVERSION_DESCRIPTOR)
    field(REFERENCEPATH_DESCRIPTOR)
}

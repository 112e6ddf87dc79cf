/*
 * Builds the HTTP request for the package-update call: a POST to a fixed versioned path, whose
 * JSON body serializeUpdatePackageOperationBody writes from the request's four optional members.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.UpdatePackageRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class UpdatePackageOperationSerializer : HttpSerialize<UpdatePackageRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdatePackageRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
    builder.method = HttpMethod.POST

    builder.url {
        path = "/2021-01-01/packages/update"
    }

    // The body is serialized into a byte array before sending, and Content-Type is set to JSON
    // only when that header is not already present.
    builder.body = ByteArrayContent(serializeUpdatePackageOperationBody(context, input))
    if (builder.body !is HttpBody.Empty) {
        builder.headers.setMissing("Content-Type", "application/json")
    }
        
        return builder
    }
}

internal fun serializeUpdatePackageOperationBody(context: ExecutionContext, input: UpdatePackageRequest): ByteArray {
        val serializer = JsonSerializer()
        // The descriptors fix the JSON member names, whose casing differs from the Kotlin
        // properties; for example, packageId is written as PackageID.
        val COMMITMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CommitMessage"))
        val PACKAGEDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PackageDescription"))
        val PACKAGEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PackageID"))
        val PACKAGESOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("PackageSource"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(COMMITMESSAGE_DESCRIPTOR)
            field(PACKAGEDESCRIPTION_DESCRIPTOR)
            field(PACKAGEID_DESCRIPTOR)
            field(PACKAGESOURCE_DESCRIPTOR)
        }

        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // Each member is written only when it is non-null, so absent members are left out
            // rather than sent as null; a request with only packageId "p1" serializes to
            // {"PackageID":"p1"}.
            input.commitMessage?.let { field(COMMITMESSAGE_DESCRIPTOR, it) }
            input.packageDescription?.let { field(PACKAGEDESCRIPTION_DESCRIPTOR, it) }
            input.packageId?.let { field(PACKAGEID_DESCRIPTOR, it) }
            // PackageSource is a nested struct, so serializePackageSourceDocument writes its
            // contents.
            input.packageSource?.let { field(PACKAGESOURCE_DESCRIPTOR, it, ::serializePackageSourceDocument) }
        }
        
        return serializer.toByteArray()
    }

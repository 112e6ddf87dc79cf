/*
 * Builds the HTTP request for the UpgradeDomain operation. serialize sets POST and a fixed path,
 * then calls serializeUpgradeDomainOperationBody to encode the request as a JSON object and uses
 * those bytes as the body. It adds a JSON Content-Type if none is present. The body function
 * declares one descriptor per request member and groups them into an object descriptor. It writes
 * only the members that are non-null, so absent members are left out of the JSON rather than sent
 * as null.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.UpgradeDomainRequest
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
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class UpgradeDomainOperationSerializer : HttpSerialize<UpgradeDomainRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpgradeDomainRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is constant and no input member goes into the URL, so the domain name
            // reaches the service only inside the JSON body.
            path = "/2021-01-01/opensearch/upgradeDomain"
        }
        
        // always emit the body (if it exists)
        // The body is set from the serializer output even when every request field is null.
        builder.body = ByteArrayContent(serializeUpgradeDomainOperationBody(context, input))
        
        
        
        
        
        
        // default to a JSON Content-Type unless one is already set
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves a Content-Type header that is already present unchanged.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        
        return builder
    }
}

internal fun serializeUpgradeDomainOperationBody(context: ExecutionContext, input: UpgradeDomainRequest): ByteArray {
    val serializer = JsonSerializer()
    
    // Descriptors are built on every call; each JSON name becomes the key in the body, and the
    // SerialKind chooses how the value is encoded.
    val ADVANCEDOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("AdvancedOptions"))
    val DOMAINNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DomainName"))
    val PERFORMCHECKONLY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("PerformCheckOnly"))
    val TARGETVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TargetVersion"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADVANCEDOPTIONS_DESCRIPTOR)
        field(DOMAINNAME_DESCRIPTOR)
        field(PERFORMCHECKONLY_DESCRIPTOR)
        field(TARGETVERSION_DESCRIPTOR)
    }
    
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each map entry becomes a key of a nested JSON object; an empty map still writes
        // "AdvancedOptions": {}, and only a null map omits the key.
        input.advancedOptions?.let { advancedOptions ->
            mapField(ADVANCEDOPTIONS_DESCRIPTOR) {
                for ((key, value) in advancedOptions) {
                    entry(key, value)
                }
            }
        }
        input.domainName?.let {
            field(DOMAINNAME_DESCRIPTOR, it)
        }
        // Only null is skipped, so an explicit false is still sent as "PerformCheckOnly": false.
        input.performCheckOnly?.let {
            field(PERFORMCHECKONLY_DESCRIPTOR, it)
        }
        input.targetVersion?.let {
            field(TARGETVERSION_DESCRIPTOR, it)
        }
        
    }
    
    // If every member is null, the result is an empty JSON object, {}.
    return serializer.toByteArray()
}

package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.UpgradeDomainRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Null fields are left out rather than written as null. With domainName "d", targetVersion "v" and
 * the rest null, the output is {"DomainName":"d","TargetVersion":"v"}.
 */
internal fun serializeUpgradeDomainOperationBody(context: ExecutionContext, input: UpgradeDomainRequest): ByteArray {
    val serializer = JsonSerializer()
    
    // The JsonSerialName values are the wire keys; changing one changes the JSON the service
    // receives.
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
        // Only null skips the map; an empty map is still written, and entries follow the map's
        // iteration order.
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
        input.performCheckOnly?.let {
            field(PERFORMCHECKONLY_DESCRIPTOR, it)
        }
        input.targetVersion?.let {
            field(TARGETVERSION_DESCRIPTOR, it)
        }
        
    }
    
    return serializer.toByteArray()
}

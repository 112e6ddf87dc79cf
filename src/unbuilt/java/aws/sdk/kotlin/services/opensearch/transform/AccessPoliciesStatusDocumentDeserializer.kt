/*
 * Reads an AccessPoliciesStatus from a deserializer positioned at its JSON object. "Options" is
 * read as a string, and "Status" is read as a nested object through
 * deserializeOptionStatusDocument. Unknown keys are skipped, and the loop ends when
 * findNextFieldIndex returns null. A key that is absent leaves its builder field unset before
 * build is called.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.AccessPoliciesStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeAccessPoliciesStatusDocument(deserializer: Deserializer): AccessPoliciesStatus {
    val builder = AccessPoliciesStatus.Builder()
    val OPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Options"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(OPTIONS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                OPTIONS_DESCRIPTOR.index -> builder.options = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = deserializeOptionStatusDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}

/*
 * Handles the HTTP response of the UpgradeDomain operation. UpgradeDomainOperationDeserializer
 * sends non-success responses to throwUpgradeDomainError, which reads the restJson1 error code and
 * throws the matching modelled exception. Success responses go to
 * deserializeUpgradeDomainOperationBody, which reads the JSON body into the response builder. That
 * body parse reads the AdvancedOptions string map inline and hands ChangeProgressDetails to a
 * nested document deserializer. When the body is absent, an empty UpgradeDomainResponse is
 * returned.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opensearch.model.OpenSearchException
import aws.sdk.kotlin.services.opensearch.model.UpgradeDomainResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class UpgradeDomainOperationDeserializer : HttpDeserialize<UpgradeDomainResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpgradeDomainResponse {
        // throwUpgradeDomainError returns Nothing, so on a non-success status control never
        // reaches the body parse below.
        if (!response.status.isSuccess()) throwUpgradeDomainError(context, response)

        val builder = UpgradeDomainResponse.Builder()
        // A response with no body still yields a response object, with all its fields null.
        response.body.readAll()?.let { deserializeUpgradeDomainOperationBody(builder, it) }
        return builder.build()
    }
}

/**
 * Always throws. It reads the body once and parses the error code and message from the headers and
 * bytes, then picks an exception type by that code.
 */
internal suspend fun throwUpgradeDomainError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body has already been read into payload, so the code-specific deserializers are given
    // wrappedResponse, which exposes those same bytes again.
    val wrappedResponse = response.withPayload(payload)
    // If the error document itself cannot be parsed, a generic OpenSearchException is thrown with
    // the parse failure as its cause and no error details attached.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val err = OpenSearchException("Failed to parse response as 'restJson1' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // Unknown codes fall back to a generic exception carrying only the message.
    val exception = when (errorDetails.code) {
        "BaseException" -> BaseExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceAlreadyExistsException" -> ResourceAlreadyExistsExceptionDeserializer().deserialize(context, wrappedResponse)
        "DisabledOperationException" -> DisabledOperationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> OpenSearchException(errorDetails.message)
    }

    // Attaches the raw response and the parsed error details to whichever exception was chosen, so
    // callers can read values such as errorCode from it.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

/**
 * Fills the caller's builder from a successful UpgradeDomain body. Keys absent from the body leave
 * their properties null, and keys the code does not recognise are skipped.
 */
internal fun deserializeUpgradeDomainOperationBody(builder: UpgradeDomainResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ADVANCEDOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("AdvancedOptions"))
    val CHANGEPROGRESSDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ChangeProgressDetails"))
    val DOMAINNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DomainName"))
    val PERFORMCHECKONLY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("PerformCheckOnly"))
    val TARGETVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TargetVersion"))
    val UPGRADEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UpgradeId"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADVANCEDOPTIONS_DESCRIPTOR)
        field(CHANGEPROGRESSDETAILS_DESCRIPTOR)
        field(DOMAINNAME_DESCRIPTOR)
        field(PERFORMCHECKONLY_DESCRIPTOR)
        field(TARGETVERSION_DESCRIPTOR)
        field(UPGRADEID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // AdvancedOptions is read as a map, one entry per JSON key.
                ADVANCEDOPTIONS_DESCRIPTOR.index -> builder.advancedOptions =
                    deserializer.deserializeMap(ADVANCEDOPTIONS_DESCRIPTOR) {
                        // The map is created before any entry is read, so {} produces an empty map
                        // rather than null.
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // A null value is consumed and its key left out of the map.
                            val v0 = if (nextHasValue()) {
                                deserializeString()
                            } else {
                                deserializeNull()
                                null
                            }
                            // For example, {"a":"1","b":null} yields a map holding only a; if a
                            // key repeats, its last non-null value is kept.
                            if (v0 != null) { map0[k0] = v0 }
                        }
                        map0
                    }
                // ChangeProgressDetails is a nested object read by its own document deserializer,
                // which must use up that object before the next key is looked up.
                CHANGEPROGRESSDETAILS_DESCRIPTOR.index -> builder.changeProgressDetails = deserializeChangeProgressDetailsDocument(deserializer)
                DOMAINNAME_DESCRIPTOR.index -> builder.domainName = deserializeString()
                PERFORMCHECKONLY_DESCRIPTOR.index -> builder.performCheckOnly = deserializeBoolean()
                TARGETVERSION_DESCRIPTOR.index -> builder.targetVersion = deserializeString()
                UPGRADEID_DESCRIPTOR.index -> builder.upgradeId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/*
 * Turns an HTTP response for the upgrade-status call into a GetUpgradeStatusResponse, or throws an
 * OpenSearchException subtype. The deserializer class checks the status code first. A failed
 * response goes to throwGetUpgradeStatusError, which reads the body, parses the restJson1 error
 * code and picks a matching exception deserializer. A successful body goes to
 * deserializeGetUpgradeStatusOperationBody, which walks the JSON object using the file-private
 * field descriptors.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opensearch.model.GetUpgradeStatusResponse
import aws.sdk.kotlin.services.opensearch.model.OpenSearchException
import aws.sdk.kotlin.services.opensearch.model.UpgradeStatus
import aws.sdk.kotlin.services.opensearch.model.UpgradeStep
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwGetUpgradeStatusError(context: ExecutionContext, response: HttpResponse): Nothing  {
    val payload = response.body.readAll()
    // The body is read once, and wrappedResponse is built from those same bytes. It is what each
    // exception deserializer and the metadata step receive.
    val wrappedResponse = response.withPayload(payload)

    // If the body can't be parsed as a restJson1 error, a generic OpenSearchException wrapping the
    // cause is thrown instead, with null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val e = OpenSearchException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    // The parsed error code picks the exception type. Any unlisted code falls back to a plain
    // OpenSearchException that carries only the message.
    val ex = when (errorDetails.code) {
        "BaseException" -> BaseExceptionDeserializer().deserialize(context, wrappedResponse)
        "DisabledOperationException" -> DisabledOperationExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> OpenSearchException(errorDetails.message)
    }

    // Metadata is attached after the branch is chosen, so every outcome, including the fallback,
    // gets it.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetUpgradeStatusOperationBody(builder: GetUpgradeStatusResponse.Builder, payload: ByteArray) {
	val deserializer = JsonDeserializer(payload)
	deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
		loop@while(true) {
			// A null index marks the end of the object and ends the loop. Keys with no matching
			// descriptor are skipped, so extra fields in the response don't stop parsing.
			when(findNextFieldIndex()) {
				// The raw string is converted through UpgradeStatus.fromValue rather than stored
				// as text; upgradeStep below is handled the same way.
				STEPSTATUS_DESCRIPTOR.index -> builder.stepStatus = deserializeString().let { UpgradeStatus.fromValue(it) }
				UPGRADENAME_DESCRIPTOR.index -> builder.upgradeName = deserializeString()
				UPGRADESTEP_DESCRIPTOR.index -> builder.upgradeStep = deserializeString().let { UpgradeStep.fromValue(it) }
				null -> break@loop
				else -> skipValue()
			}
		}
	}
}

private val STEPSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StepStatus"))
private val UPGRADENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UpgradeName"))
private val UPGRADESTEP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UpgradeStep"))

/**
 * Lists the three fields whose indices the body loop matches against.
 */
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(STEPSTATUS_DESCRIPTOR)
    field(UPGRADENAME_DESCRIPTOR)
    field(UPGRADESTEP_DESCRIPTOR)
}

internal class GetUpgradeStatusOperationDeserializer : HttpDeserialize<GetUpgradeStatusResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetUpgradeStatusResponse {
        // throwGetUpgradeStatusError returns Nothing, so the lines below run only for a success
        // status.
        if (!response.status.isSuccess()) throwGetUpgradeStatusError(context, response)

        val builder = GetUpgradeStatusResponse.Builder()
        // When readAll yields null, the body step is skipped and the response is built with every
        // field unset.
        response.body.readAll()?.let { deserializeGetUpgradeStatusOperationBody(builder, it) }
        return builder.build()
    }
}

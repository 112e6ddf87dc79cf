// Stand-in for the client runtime that this project cannot take from a registry: only the members
// the client's files call, each doing its real work.
package aws.sdk.kotlin.runtime.http

import aws.sdk.kotlin.runtime.AwsServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * What an error response says of its error.
 */
public class ErrorDetails(public val code: String?, public val message: String?, public val requestId: String?)

/**
 * Records on [exception] the response it came from and, where they could be read, its details.
 */
public fun setAseErrorMetadata(exception: AwsServiceException, response: HttpResponse, errorDetails: ErrorDetails?) {
    exception.httpResponse = response
    exception.errorCode = errorDetails?.code
    exception.errorMessage = errorDetails?.message
    exception.requestId = errorDetails?.requestId
}

// The extension form of the call above; its own JVM name keeps the two apart in bytecode.
@JvmName("setAseErrorMetadataOn")
public fun AwsServiceException.setAseErrorMetadata(response: HttpResponse, errorDetails: ErrorDetails?) {
    setAseErrorMetadata(this, response, errorDetails)
}

/**
 * The same response with [payload] as a body that can be read again.
 */
public fun withPayload(response: HttpResponse, payload: ByteArray?): HttpResponse =
    HttpResponse(response.status, response.headers, payload?.let { ByteArrayContent(it) } ?: HttpBody.Empty)

@JvmName("withPayloadOn")
public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse = withPayload(this, payload)

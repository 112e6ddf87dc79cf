package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.InvalidTypeException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class InvalidTypeExceptionDeserializer : HttpDeserialize<InvalidTypeException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InvalidTypeException {
        val builder = InvalidTypeException.Builder()
        // A missing body still yields the exception, just without a message.
        response.body.readAll()?.let { payload ->
            deserializeInvalidTypeExceptionError(builder, payload)
        }

        return builder.build()
    }
}

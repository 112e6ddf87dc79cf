package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.DisabledOperationException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class DisabledOperationExceptionDeserializer : HttpDeserialize<DisabledOperationException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DisabledOperationException {
        val builder = DisabledOperationException.Builder()
        // A missing body still yields the exception, just without a message.
        response.body.readAll()?.let { payload ->
            deserializeDisabledOperationExceptionError(builder, payload)
        }

        return builder.build()
    }
}

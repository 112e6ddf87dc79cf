package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.ResourceAlreadyExistsException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class ResourceAlreadyExistsExceptionDeserializer : HttpDeserialize<ResourceAlreadyExistsException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ResourceAlreadyExistsException {
        val builder = ResourceAlreadyExistsException.Builder()
        // A missing body still yields the exception, just without a message.
        response.body.readAll()?.let { payload ->
            deserializeResourceAlreadyExistsExceptionError(builder, payload)
        }

        return builder.build()
    }
}

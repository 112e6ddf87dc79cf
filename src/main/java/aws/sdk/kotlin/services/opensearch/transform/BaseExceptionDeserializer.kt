package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.BaseException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class BaseExceptionDeserializer : HttpDeserialize<BaseException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): BaseException {
        val builder = BaseException.Builder()
        // A missing body still yields the exception, just without a message.
        response.body.readAll()?.let { payload ->
            deserializeBaseExceptionError(builder, payload)
        }

        return builder.build()
    }
}

// Stand-in for the client runtime that this project cannot take from a registry: only the members
// the client's files call, each doing its real work.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.engine.JdkHttpEngine
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * Turns an operation's input into a request.
 */
public interface HttpSerialize<T> {
    public suspend fun serialize(context: ExecutionContext, input: T): HttpRequestBuilder
}

/**
 * Turns a response into an operation's output, or throws the error it holds.
 */
public interface HttpDeserialize<T> {
    public suspend fun deserialize(context: ExecutionContext, response: HttpResponse): T
}

/**
 * Changes each request of the operation it is installed on.
 */
public interface HttpFeature {
    public fun modify(request: HttpRequestBuilder)
}

/**
 * Makes a feature from its configuration block.
 */
public interface HttpFeatureFactory<C, F : HttpFeature> {
    public fun create(configure: C.() -> Unit): F
}

/**
 * One operation: its serializer, its deserializer and the features installed on it.
 */
public class HttpOperation<I, O>(private val serializer: HttpSerialize<I>, private val deserializer: HttpDeserialize<O>) {
    private val features = mutableListOf<HttpFeature>()

    public fun <C> install(factory: HttpFeatureFactory<C, *>, configure: C.() -> Unit) {
        features.add(factory.create(configure))
    }

    public suspend fun roundTrip(engine: JdkHttpEngine, input: I): O {
        val context = ExecutionContext()
        val request = serializer.serialize(context, input)
        features.forEach { it.modify(request) }
        return deserializer.deserialize(context, engine.send(request))
    }
}

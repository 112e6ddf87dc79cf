// Stand-in for the client runtime that this project cannot take from a registry: only the members
// the client's files call, each doing its real work.
package aws.smithy.kotlin.runtime.http.engine

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import kotlinx.coroutines.future.await
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest

/**
 * Sends requests to [endpoint], such as http://127.0.0.1:8080, over the JDK's HTTP client.
 */
public class JdkHttpEngine(private val endpoint: String) {
    private val client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()

    public suspend fun send(request: HttpRequestBuilder): HttpResponse {
        val query = request.url.query.entries.joinToString("&") { (name, value) -> "${name.encodeLabel()}=${value.encodeLabel()}" }
        val uri = URI.create(endpoint.trimEnd('/') + request.url.path + if (query.isEmpty()) "" else "?$query")
        val body = request.body.readAll()?.let { HttpRequest.BodyPublishers.ofByteArray(it) } ?: HttpRequest.BodyPublishers.noBody()
        val jdkRequest = HttpRequest.newBuilder(uri).method(request.method.name, body)
        request.headers.entries.forEach { (name, value) -> jdkRequest.header(name, value) }

        val jdkResponse = client.sendAsync(jdkRequest.build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray()).await()
        val headers = Headers()
        jdkResponse.headers().map().forEach { (name, values) -> headers[name] = values.first() }
        val payload = jdkResponse.body()
        return HttpResponse(HttpStatusCode(jdkResponse.statusCode()), headers, if (payload.isEmpty()) HttpBody.Empty else ByteArrayContent(payload))
    }
}

// Stand-in for the client runtime that this project cannot take from a registry: only the members
// the client's files call, each doing its real work.
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

public enum class HttpMethod { GET, POST, DELETE }

/**
 * The body of a request or a response.
 */
public abstract class HttpBody {
    internal open val bytes: ByteArray? get() = null

    public object Empty : HttpBody()
}

/**
 * All of the body, or null where there is none.
 */
public suspend fun HttpBody.readAll(): ByteArray? = bytes

/**
 * Header names match whatever their case.
 */
public class Headers {
    private val values = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)

    public val entries: Set<Map.Entry<String, String>> get() = values.entries

    public operator fun get(name: String): String? = values[name]

    public operator fun set(name: String, value: String) {
        values[name] = value
    }

    public fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }
}

public class HttpStatusCode(public val value: Int)

public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/**
 * The path, already encoded, and the query parameters of a request; the endpoint is the engine's.
 */
public class UrlBuilder {
    public var path: String = ""
    public val query: QueryParameters = QueryParameters()
}

public class QueryParameters {
    public val entries: MutableList<Pair<String, String>> = mutableListOf()

    public fun append(name: String, value: String) {
        entries.add(name to value)
    }
}

public fun UrlBuilder.parameters(block: QueryParameters.() -> Unit) {
    query.apply(block)
}

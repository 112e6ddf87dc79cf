// Stand-in for the client runtime that this project cannot take from a registry: only the members
// the client's files call, each doing its real work.
package aws.sdk.kotlin.runtime.http.middleware

import aws.smithy.kotlin.runtime.http.operation.HttpFeature
import aws.smithy.kotlin.runtime.http.operation.HttpFeatureFactory
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

/**
 * Names the client to the service: the text a request's User-Agent header carries.
 */
public class AwsUserAgentMetadata(public val serviceId: String, public val apiVersion: String) {
    /**
     * The SDK's own user agent also names the SDK, language and platform. This one gives only
     * serviceId/apiVersion.
     */
    public val userAgent: String get() = "$serviceId/$apiVersion"
}

/**
 * Puts the configured metadata's User-Agent on each request of the operation it is installed on.
 */
public class UserAgent private constructor(private val metadata: AwsUserAgentMetadata) : HttpFeature {
    public class Config {
        public var staticMetadata: AwsUserAgentMetadata? = null
    }

    override fun modify(request: HttpRequestBuilder) {
        request.headers["User-Agent"] = metadata.userAgent
    }

    public companion object : HttpFeatureFactory<Config, UserAgent> {
        override fun create(configure: Config.() -> Unit): UserAgent =
            UserAgent(requireNotNull(Config().apply(configure).staticMetadata) { "UserAgent needs staticMetadata" })
    }
}

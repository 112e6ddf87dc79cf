/*
 * Acts as a function that overwrites a user-agent Config's static metadata with the shared
 * awsUserAgentMetadata value.
 */
package aws.sdk.kotlin.services.opensearch

import aws.sdk.kotlin.runtime.http.middleware.UserAgent.Config

internal object UpdateDomainConfigUserAgent : (Config) -> Unit {
    override fun invoke(config: Config) {
        config.staticMetadata = awsUserAgentMetadata
    }
}

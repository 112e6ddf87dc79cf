/*
 * Acts as a function that assigns awsUserAgentMetadata as the static metadata of any user-agent
 * Config it receives.
 */
package aws.sdk.kotlin.services.opensearch

import aws.sdk.kotlin.runtime.http.middleware.UserAgent.Config

internal object UpgradeDomainUserAgent : (Config) -> Unit {
    override fun invoke(config: Config) {
        config.staticMetadata = awsUserAgentMetadata
    }
}

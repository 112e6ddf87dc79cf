/*
 * Acts as a function that sets a user-agent Config's static metadata to awsUserAgentMetadata,
 * replacing any earlier value.
 */
package aws.sdk.kotlin.services.opensearch

import aws.sdk.kotlin.runtime.http.middleware.UserAgent.Config

internal object UpdatePackageUserAgent : (Config) -> Unit {
    override fun invoke(config: Config) {
        config.staticMetadata = awsUserAgentMetadata
    }
}

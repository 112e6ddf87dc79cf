package aws.sdk.kotlin.services.opensearch

import aws.sdk.kotlin.runtime.http.middleware.UserAgent.Config

internal object UpgradeDomainUserAgent : (Config) -> Unit {
    override fun invoke(install: Config) {
        // Sets the same awsUserAgentMetadata as the other user agent objects here.
        install.staticMetadata = awsUserAgentMetadata
    }
}

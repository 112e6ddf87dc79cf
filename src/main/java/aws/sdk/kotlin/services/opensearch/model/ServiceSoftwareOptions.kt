/*
 * Holds five nullable values about a domain's service software: two flags for whether an update is
 * cancellable or available, current and new version strings, and a DeploymentStatus. Each value is
 * copied once from a Builder whose properties all start null, so anything left unset reads as
 * null.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The state of a domain's service software and of any update to it.
 */
public class ServiceSoftwareOptions private constructor(builder: Builder) {
    public val cancellable: kotlin.Boolean? = builder.cancellable
    public val currentVersion: kotlin.String? = builder.currentVersion
    public val newVersion: kotlin.String? = builder.newVersion
    public val updateAvailable: kotlin.Boolean? = builder.updateAvailable
    public val updateStatus: DeploymentStatus? = builder.updateStatus

    public class Builder {
        public var cancellable: kotlin.Boolean? = null
        public var currentVersion: kotlin.String? = null
        public var newVersion: kotlin.String? = null
        public var updateAvailable: kotlin.Boolean? = null
        public var updateStatus: DeploymentStatus? = null

        @PublishedApi
        internal fun build(): ServiceSoftwareOptions = ServiceSoftwareOptions(this)
    }
}

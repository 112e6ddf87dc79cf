/*
 * Returns the domain's ServiceSoftwareOptions after the cancel, or null if absent; there is no
 * companion invoke, so callers only read it and this module builds it.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The output of the CancelServiceSoftwareUpdate operation.
 */
public class CancelServiceSoftwareUpdateResponse private constructor(builder: Builder) {
    public val serviceSoftwareOptions: ServiceSoftwareOptions? = builder.serviceSoftwareOptions

    public class Builder {
        public var serviceSoftwareOptions: ServiceSoftwareOptions? = null

        @PublishedApi
        internal fun build(): CancelServiceSoftwareUpdateResponse = CancelServiceSoftwareUpdateResponse(this)
    }
}

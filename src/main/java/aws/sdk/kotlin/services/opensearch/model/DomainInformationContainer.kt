/*
 * Wraps one optional AwsDomainInformation, read from the Builder once when build runs.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * Wraps the information that identifies one side of a cross-cluster connection.
 */
public class DomainInformationContainer private constructor(builder: Builder) {
    public val awsDomainInformation: AwsDomainInformation? = builder.awsDomainInformation

    public companion object {
        /**
         * Runs the block on a fresh Builder, then builds: DomainInformationContainer {
         * awsDomainInformation = info } holds info, and an empty block leaves it null.
         */
        public operator fun invoke(block: Builder.() -> Unit): DomainInformationContainer = Builder().apply(block).build()
    }

    public class Builder {
        public var awsDomainInformation: AwsDomainInformation? = null

        @PublishedApi
        internal fun build(): DomainInformationContainer = DomainInformationContainer(this)
    }
}

/*
 * Reports three optional upgrade fields: a name, a step and a step status, read from the Builder
 * when its internal build runs.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The output of the GetUpgradeStatus operation.
 */
public class GetUpgradeStatusResponse private constructor(builder: Builder) {
    public val stepStatus: UpgradeStatus? = builder.stepStatus
    public val upgradeName: kotlin.String? = builder.upgradeName
    public val upgradeStep: UpgradeStep? = builder.upgradeStep

    /**
     * Each builder field starts null, so a response built without setting them has all three
     * fields null.
     */
    public class Builder {
        public var stepStatus: UpgradeStatus? = null
        public var upgradeName: kotlin.String? = null
        public var upgradeStep: UpgradeStep? = null

        @PublishedApi
        internal fun build(): GetUpgradeStatusResponse = GetUpgradeStatusResponse(this)
    }
}

/*
 * Describes one scheduled action through a free-text action, a typed actionType, a date and a
 * severity; all four are nullable and are read from the Builder by its internal build.
 */
package aws.sdk.kotlin.services.opensearch.model

import aws.smithy.kotlin.runtime.time.Instant
import kotlin.PublishedApi

/**
 * A scheduled Auto-Tune action.
 */
public class ScheduledAutoTuneDetails private constructor(builder: Builder) {
    public val action: kotlin.String? = builder.action
    /**
     * actionType has two named kinds plus Unknown, while action is a plain String with nothing to
     * check it against.
     */
    public val actionType: ScheduledAutoTuneActionType? = builder.actionType
    public val date: Instant? = builder.date
    /**
     * ScheduledAutoTuneSeverityType names LOW, MEDIUM and HIGH, and any other string becomes its
     * Unknown.
     */
    public val severity: ScheduledAutoTuneSeverityType? = builder.severity

    public class Builder {
        public var action: kotlin.String? = null
        public var actionType: ScheduledAutoTuneActionType? = null
        public var date: Instant? = null
        public var severity: ScheduledAutoTuneSeverityType? = null

        @PublishedApi
        internal fun build(): ScheduledAutoTuneDetails = ScheduledAutoTuneDetails(this)
    }
}

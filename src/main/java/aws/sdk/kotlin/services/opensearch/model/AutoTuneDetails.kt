/*
 * Wraps the optional ScheduledAutoTuneDetails of an Auto-Tune action; the value can be null, and
 * only this module's internal build creates instances.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * The details of an Auto-Tune action.
 */
public class AutoTuneDetails private constructor(builder: Builder) {
    public val scheduledAutoTuneDetails: ScheduledAutoTuneDetails? = builder.scheduledAutoTuneDetails

    public class Builder {
        public var scheduledAutoTuneDetails: ScheduledAutoTuneDetails? = null

        @PublishedApi
        internal fun build(): AutoTuneDetails = AutoTuneDetails(this)
    }
}

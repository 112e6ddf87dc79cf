package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * A setting adjustment that Auto-Tune made or scheduled for a domain.
 */
public class AutoTune private constructor(builder: Builder) {
    /**
     * Details and type are separate fields, and either may be null.
     */
    public val autoTuneDetails: AutoTuneDetails? = builder.autoTuneDetails
    public val autoTuneType: AutoTuneType? = builder.autoTuneType

    public class Builder {
        public var autoTuneDetails: AutoTuneDetails? = null
        public var autoTuneType: AutoTuneType? = null

        @PublishedApi
        internal fun build(): AutoTune = AutoTune(this)
    }
}

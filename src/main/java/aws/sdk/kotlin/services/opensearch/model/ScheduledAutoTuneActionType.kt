package aws.sdk.kotlin.services.opensearch.model

/**
 * The kind of a scheduled Auto-Tune action.
 * [fromValue] keeps a value it does not know as [Unknown], and toString gives the wire value.
 */
public sealed class ScheduledAutoTuneActionType(public val value: kotlin.String) {
    public object JvmHeapSizeTuning : ScheduledAutoTuneActionType("JVM_HEAP_SIZE_TUNING")
    public object JvmYoungGenTuning : ScheduledAutoTuneActionType("JVM_YOUNG_GEN_TUNING")
    /**
     * Any action type other than the two JVM tunings becomes Unknown with the raw string, and
     * toString still gives it back.
     */
    public class Unknown(value: kotlin.String) : ScheduledAutoTuneActionType(value)

    override fun toString(): kotlin.String = value

    public companion object {
        /**
         * Matching is case-sensitive.
         */
        public fun fromValue(value: kotlin.String): ScheduledAutoTuneActionType = when (value) {
            "JVM_HEAP_SIZE_TUNING" -> JvmHeapSizeTuning
            "JVM_YOUNG_GEN_TUNING" -> JvmYoungGenTuning
            else -> Unknown(value)
        }
    }
}

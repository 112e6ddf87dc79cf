package aws.sdk.kotlin.services.opensearch.model

/**
 * The kind of an Auto-Tune action.
 * [fromValue] keeps a value it does not know as [Unknown], and toString gives the wire value.
 */
public sealed class AutoTuneType(public val value: kotlin.String) {
    public object ScheduledAction : AutoTuneType("SCHEDULED_ACTION")
    /**
     * Unknown is a plain class, so two Unknown instances with the same value are not equal;
     * compare their value instead.
     */
    public class Unknown(value: kotlin.String) : AutoTuneType(value)

    override fun toString(): kotlin.String = value

    public companion object {
        /**
         * Matching is exact and case-sensitive: "scheduled_action" gives Unknown.
         */
        public fun fromValue(value: kotlin.String): AutoTuneType = when (value) {
            "SCHEDULED_ACTION" -> ScheduledAction
            else -> Unknown(value)
        }
    }
}

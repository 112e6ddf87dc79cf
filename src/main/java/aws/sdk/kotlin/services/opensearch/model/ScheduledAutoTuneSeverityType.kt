package aws.sdk.kotlin.services.opensearch.model

/**
 * How much a scheduled Auto-Tune action matters.
 * [fromValue] keeps a value it does not know as [Unknown], and toString gives the wire value.
 */
public sealed class ScheduledAutoTuneSeverityType(public val value: kotlin.String) {
    /**
     * These objects carry no order, so comparing Low, Medium and High needs an explicit ranking.
     */
    public object Low : ScheduledAutoTuneSeverityType("LOW")
    public object Medium : ScheduledAutoTuneSeverityType("MEDIUM")
    public object High : ScheduledAutoTuneSeverityType("HIGH")
    public class Unknown(value: kotlin.String) : ScheduledAutoTuneSeverityType(value)

    override fun toString(): kotlin.String = value

    public companion object {
        /**
         * Strings that are not listed, or are cased differently such as "low", yield Unknown.
         */
        public fun fromValue(value: kotlin.String): ScheduledAutoTuneSeverityType = when (value) {
            "LOW" -> Low
            "MEDIUM" -> Medium
            "HIGH" -> High
            else -> Unknown(value)
        }
    }
}

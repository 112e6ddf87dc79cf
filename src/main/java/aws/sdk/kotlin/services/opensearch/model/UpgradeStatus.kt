package aws.sdk.kotlin.services.opensearch.model

/**
 * The state of an upgrade step.
 * [fromValue] keeps a value it does not know as [Unknown], and toString gives the wire value.
 */
public sealed class UpgradeStatus(public val value: kotlin.String) {
    public object InProgress : UpgradeStatus("IN_PROGRESS")
    public object Succeeded : UpgradeStatus("SUCCEEDED")
    public object SucceededWithIssues : UpgradeStatus("SUCCEEDED_WITH_ISSUES")
    public object Failed : UpgradeStatus("FAILED")
    /**
     * Unknown does not override equals, so two Unknown instances with the same string are not
     * equal; compare value instead.
     */
    public class Unknown(value: kotlin.String) : UpgradeStatus(value)

    override fun toString(): kotlin.String = value

    public companion object {
        /**
         * Matching is exact and case-sensitive: "in_progress" gives Unknown("in_progress").
         */
        public fun fromValue(value: kotlin.String): UpgradeStatus = when (value) {
            "IN_PROGRESS" -> InProgress
            "SUCCEEDED" -> Succeeded
            "SUCCEEDED_WITH_ISSUES" -> SucceededWithIssues
            "FAILED" -> Failed
            else -> Unknown(value)
        }
    }
}

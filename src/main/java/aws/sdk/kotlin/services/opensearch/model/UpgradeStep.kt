package aws.sdk.kotlin.services.opensearch.model

/**
 * The step an upgrade is at.
 * [fromValue] keeps a value it does not know as [Unknown], and toString gives the wire value.
 */
public sealed class UpgradeStep(public val value: kotlin.String) {
    public object PreUpgradeCheck : UpgradeStep("PRE_UPGRADE_CHECK")
    public object Snapshot : UpgradeStep("SNAPSHOT")
    public object Upgrade : UpgradeStep("UPGRADE")
    /**
     * A new instance per call, holding the raw string unchanged.
     */
    public class Unknown(value: kotlin.String) : UpgradeStep(value)

    override fun toString(): kotlin.String = value

    public companion object {
        /**
         * Exact, case-sensitive match: "snapshot" yields Unknown, whose toString still returns
         * "snapshot".
         */
        public fun fromValue(value: kotlin.String): UpgradeStep = when (value) {
            "PRE_UPGRADE_CHECK" -> PreUpgradeCheck
            "SNAPSHOT" -> Snapshot
            "UPGRADE" -> Upgrade
            else -> Unknown(value)
        }
    }
}

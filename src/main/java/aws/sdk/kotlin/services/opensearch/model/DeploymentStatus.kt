package aws.sdk.kotlin.services.opensearch.model

/**
 * The state of a service software update.
 * [fromValue] keeps a value it does not know as [Unknown], and toString gives the wire value.
 */
public sealed class DeploymentStatus(public val value: kotlin.String) {
    public object PendingUpdate : DeploymentStatus("PENDING_UPDATE")
    public object InProgress : DeploymentStatus("IN_PROGRESS")
    public object Completed : DeploymentStatus("COMPLETED")
    public object NotEligible : DeploymentStatus("NOT_ELIGIBLE")
    public object Eligible : DeploymentStatus("ELIGIBLE")
    /**
     * Keeps unrecognised states instead of failing; as a class, two Unknowns with equal value are
     * not equal.
     */
    public class Unknown(value: kotlin.String) : DeploymentStatus(value)

    override fun toString(): kotlin.String = value

    public companion object {
        /**
         * Matching is exact and case-sensitive; a new or misspelled state gives Unknown, never an
         * exception.
         */
        public fun fromValue(value: kotlin.String): DeploymentStatus = when (value) {
            "PENDING_UPDATE" -> PendingUpdate
            "IN_PROGRESS" -> InProgress
            "COMPLETED" -> Completed
            "NOT_ELIGIBLE" -> NotEligible
            "ELIGIBLE" -> Eligible
            else -> Unknown(value)
        }
    }
}

/*
 * Maps the eight inbound state strings to singleton objects and wraps any other string in a new
 * Unknown; value holds the exact wire text in both cases.
 */
package aws.sdk.kotlin.services.opensearch.model

/**
 * The state of an inbound cross-cluster connection.
 * [fromValue] keeps a value it does not know as [Unknown], and toString gives the wire value.
 */
public sealed class InboundConnectionStatusCode(public val value: kotlin.String) {
    public object PendingAcceptance : InboundConnectionStatusCode("PENDING_ACCEPTANCE")
    public object Approved : InboundConnectionStatusCode("APPROVED")
    public object Provisioning : InboundConnectionStatusCode("PROVISIONING")
    public object Active : InboundConnectionStatusCode("ACTIVE")
    public object Rejecting : InboundConnectionStatusCode("REJECTING")
    public object Rejected : InboundConnectionStatusCode("REJECTED")
    public object Deleting : InboundConnectionStatusCode("DELETING")
    public object Deleted : InboundConnectionStatusCode("DELETED")
    /**
     * Unknown is a plain class with no equals of its own, so two Unknown("X") objects are not
     * equal, and an Unknown("ACTIVE") made directly is not Active.
     */
    public class Unknown(value: kotlin.String) : InboundConnectionStatusCode(value)

    override fun toString(): kotlin.String = value

    public companion object {
        /**
         * Matching is exact and case-sensitive: "REJECTED" returns Rejected, while "rejected"
         * returns a new Unknown that holds "rejected".
         */
        public fun fromValue(value: kotlin.String): InboundConnectionStatusCode = when (value) {
            "PENDING_ACCEPTANCE" -> PendingAcceptance
            "APPROVED" -> Approved
            "PROVISIONING" -> Provisioning
            "ACTIVE" -> Active
            "REJECTING" -> Rejecting
            "REJECTED" -> Rejected
            "DELETING" -> Deleting
            "DELETED" -> Deleted
            else -> Unknown(value)
        }
    }
}

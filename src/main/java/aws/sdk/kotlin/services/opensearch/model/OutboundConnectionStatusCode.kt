/*
 * Maps the nine outbound state strings to singleton objects and wraps any other string in a new
 * Unknown. Compared with InboundConnectionStatusCode, it adds VALIDATING and VALIDATION_FAILED and
 * has no APPROVED, so "APPROVED" becomes Unknown here.
 */
package aws.sdk.kotlin.services.opensearch.model

/**
 * The state of an outbound cross-cluster connection.
 * [fromValue] keeps a value it does not know as [Unknown], and toString gives the wire value.
 */
public sealed class OutboundConnectionStatusCode(public val value: kotlin.String) {
    public object PendingAcceptance : OutboundConnectionStatusCode("PENDING_ACCEPTANCE")
    public object Validating : OutboundConnectionStatusCode("VALIDATING")
    public object ValidationFailed : OutboundConnectionStatusCode("VALIDATION_FAILED")
    public object Provisioning : OutboundConnectionStatusCode("PROVISIONING")
    public object Active : OutboundConnectionStatusCode("ACTIVE")
    public object Rejecting : OutboundConnectionStatusCode("REJECTING")
    public object Rejected : OutboundConnectionStatusCode("REJECTED")
    public object Deleting : OutboundConnectionStatusCode("DELETING")
    public object Deleted : OutboundConnectionStatusCode("DELETED")
    /**
     * Each unmatched call makes a fresh Unknown with no equals of its own, so compare value
     * strings rather than the objects themselves.
     */
    public class Unknown(value: kotlin.String) : OutboundConnectionStatusCode(value)

    override fun toString(): kotlin.String = value

    public companion object {
        /**
         * Matching is exact: "VALIDATION_FAILED" returns ValidationFailed, but "validation_failed"
         * returns an Unknown that holds the lowercase text.
         */
        public fun fromValue(value: kotlin.String): OutboundConnectionStatusCode = when (value) {
            "PENDING_ACCEPTANCE" -> PendingAcceptance
            "VALIDATING" -> Validating
            "VALIDATION_FAILED" -> ValidationFailed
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

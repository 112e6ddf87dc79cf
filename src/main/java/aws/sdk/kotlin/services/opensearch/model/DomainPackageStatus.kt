package aws.sdk.kotlin.services.opensearch.model

/**
 * The state of a package's association with a domain.
 * [fromValue] keeps a value it does not know as [Unknown], and toString gives the wire value.
 */
public sealed class DomainPackageStatus(public val value: kotlin.String) {
    public object Associating : DomainPackageStatus("ASSOCIATING")
    public object AssociationFailed : DomainPackageStatus("ASSOCIATION_FAILED")
    public object Active : DomainPackageStatus("ACTIVE")
    public object Dissociating : DomainPackageStatus("DISSOCIATING")
    public object DissociationFailed : DomainPackageStatus("DISSOCIATION_FAILED")
    /**
     * Unknown does not override equals, so two instances with the same value are not equal.
     * Compare their value instead.
     */
    public class Unknown(value: kotlin.String) : DomainPackageStatus(value)

    override fun toString(): kotlin.String = value

    public companion object {
        /**
         * Matching is exact and case-sensitive: "active" becomes Unknown("active"), not Active.
         * This never throws.
         */
        public fun fromValue(value: kotlin.String): DomainPackageStatus = when (value) {
            "ASSOCIATING" -> Associating
            "ASSOCIATION_FAILED" -> AssociationFailed
            "ACTIVE" -> Active
            "DISSOCIATING" -> Dissociating
            "DISSOCIATION_FAILED" -> DissociationFailed
            else -> Unknown(value)
        }
    }
}

package aws.sdk.kotlin.services.opensearch.model

/**
 * An instance type a domain's nodes run on. Only the types this client's callers use are named here;
 * [fromValue] keeps any other value as [Unknown], and toString gives the wire value.
 */
public sealed class OpenSearchPartitionInstanceType(public val value: kotlin.String) {
    public object M5LargeSearch : OpenSearchPartitionInstanceType("m5.large.search")
    public object R5LargeSearch : OpenSearchPartitionInstanceType("r5.large.search")
    /**
     * Every other instance type lands here, so code must not assume the two named objects cover
     * all types.
     */
    public class Unknown(value: kotlin.String) : OpenSearchPartitionInstanceType(value)

    override fun toString(): kotlin.String = value

    public companion object {
        /**
         * Dots and case must match exactly: "M5.large.search" gives Unknown.
         */
        public fun fromValue(value: kotlin.String): OpenSearchPartitionInstanceType = when (value) {
            "m5.large.search" -> M5LargeSearch
            "r5.large.search" -> R5LargeSearch
            else -> Unknown(value)
        }
    }
}

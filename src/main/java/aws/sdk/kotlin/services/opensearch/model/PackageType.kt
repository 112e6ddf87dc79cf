package aws.sdk.kotlin.services.opensearch.model

/**
 * The kind of a package.
 * [fromValue] keeps a value it does not know as [Unknown], and toString gives the wire value.
 */
public sealed class PackageType(public val value: kotlin.String) {
    /**
     * The wire value uses a hyphen, not an underscore, and fromValue matches it exactly.
     */
    public object TxtDictionary : PackageType("TXT-DICTIONARY")
    public class Unknown(value: kotlin.String) : PackageType(value)

    override fun toString(): kotlin.String = value

    public companion object {
        public fun fromValue(value: kotlin.String): PackageType = when (value) {
            "TXT-DICTIONARY" -> TxtDictionary
            else -> Unknown(value)
        }
    }
}

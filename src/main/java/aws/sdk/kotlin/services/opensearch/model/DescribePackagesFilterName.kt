package aws.sdk.kotlin.services.opensearch.model

/**
 * The package attribute a DescribePackages filter compares.
 * [fromValue] keeps a value it does not know as [Unknown], and toString gives the wire value.
 */
public sealed class DescribePackagesFilterName(public val value: kotlin.String) {
    /**
     * The wire value is "PackageID" with a capital D, while the object is PackageId; fromValue
     * matches only the exact wire spelling.
     */
    public object PackageId : DescribePackagesFilterName("PackageID")
    public object PackageName : DescribePackagesFilterName("PackageName")
    public object PackageStatus : DescribePackagesFilterName("PackageStatus")
    public class Unknown(value: kotlin.String) : DescribePackagesFilterName(value)

    override fun toString(): kotlin.String = value

    public companion object {
        public fun fromValue(value: kotlin.String): DescribePackagesFilterName = when (value) {
            "PackageID" -> PackageId
            "PackageName" -> PackageName
            "PackageStatus" -> PackageStatus
            else -> Unknown(value)
        }
    }
}

/*
 * Maps the eight package state strings to singleton objects and wraps any other string in a new
 * Unknown. Because toString returns value, the wire text survives a round trip through fromValue.
 */
package aws.sdk.kotlin.services.opensearch.model

/**
 * The state of a package.
 * [fromValue] keeps a value it does not know as [Unknown], and toString gives the wire value.
 */
public sealed class PackageStatus(public val value: kotlin.String) {
    public object Copying : PackageStatus("COPYING")
    public object CopyFailed : PackageStatus("COPY_FAILED")
    public object Validating : PackageStatus("VALIDATING")
    public object ValidationFailed : PackageStatus("VALIDATION_FAILED")
    public object Available : PackageStatus("AVAILABLE")
    public object Deleting : PackageStatus("DELETING")
    public object Deleted : PackageStatus("DELETED")
    public object DeleteFailed : PackageStatus("DELETE_FAILED")
    /**
     * Unknown is a plain class, so two Unknown objects holding the same text are not equal;
     * compare their value fields instead.
     */
    public class Unknown(value: kotlin.String) : PackageStatus(value)

    override fun toString(): kotlin.String = value

    public companion object {
        /**
         * Case and spelling must match exactly: "COPY_FAILED" gives CopyFailed, while
         * "Copy_Failed" gives Unknown("Copy_Failed").
         */
        public fun fromValue(value: kotlin.String): PackageStatus = when (value) {
            "COPYING" -> Copying
            "COPY_FAILED" -> CopyFailed
            "VALIDATING" -> Validating
            "VALIDATION_FAILED" -> ValidationFailed
            "AVAILABLE" -> Available
            "DELETING" -> Deleting
            "DELETED" -> Deleted
            "DELETE_FAILED" -> DeleteFailed
            else -> Unknown(value)
        }
    }
}

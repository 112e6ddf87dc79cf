package aws.sdk.kotlin.services.opensearch.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * Information about a reserved OpenSearch instance.
 */
public class ReservedInstance private constructor(builder: Builder) {
    /**
     * The ID of the billing subscription associated with the reserved instance.
     */
    public val billingSubscriptionId: kotlin.Long? = builder.billingSubscriptionId

    /**
     * The currency code for the reserved OpenSearch instance offering.
     */
    public val currencyCode: kotlin.String? = builder.currencyCode

    /**
     * The duration for which the OpenSearch instance is reserved.
     */
    public val duration: kotlin.Int = builder.duration

    /**
     * The upfront fixed charge you paid to purchase the reserved instance.
     */
    public val fixedPrice: kotlin.Double? = builder.fixedPrice

    /**
     * The number of OpenSearch instances that have been reserved.
     */
    public val instanceCount: kotlin.Int = builder.instanceCount

    /**
     * The OpenSearch instance type offered by the reserved instance offering.
     */
    public val instanceType: aws.sdk.kotlin.services.opensearch.model.OpenSearchPartitionInstanceType? = builder.instanceType

    /**
     * The payment option selected when the reservation was purchased.
     */
    public val paymentOption: aws.sdk.kotlin.services.opensearch.model.ReservedInstancePaymentOption? = builder.paymentOption

    /**
     * The recurring price charged to run the reserved OpenSearch instance.
     */
    public val recurringCharges: List<aws.sdk.kotlin.services.opensearch.model.RecurringCharge>? = builder.recurringCharges

    /**
     * The customer-specified identifier to track this reservation.
     */
    public val reservationName: kotlin.String? = builder.reservationName

    /**
     * The unique identifier for the reservation.
     */
    public val reservedInstanceId: kotlin.String? = builder.reservedInstanceId

    /**
     * The offering identifier.
     */
    public val reservedInstanceOfferingId: kotlin.String? = builder.reservedInstanceOfferingId

    /**
     * The date and time when the reservation was purchased.
     */
    public val startTime: aws.smithy.kotlin.runtime.time.Instant? = builder.startTime

    /**
     * The state of the reserved instance.
     */
    public val state: kotlin.String? = builder.state

    /**
     * The usage price charged for the reserved instance.
     */
    public val usagePrice: kotlin.Double? = builder.usagePrice

    /**
     * Creates an instance through a builder block, for example `ReservedInstance { instanceCount =
     * 2 }`. Fields the block leaves unset stay null, except duration and instanceCount, which
     * default to 0.
     */
    public companion object {
        @OptIn(kotlin.contracts.ExperimentalContracts::class)
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.opensearch.model.ReservedInstance {
            // The contract promises the compiler that the block runs exactly once, in place. This
            // lets callers assign local vals inside the block and read them afterwards.
            kotlin.contracts.contract { kotlin.contracts.callsInPlace(block, kotlin.contracts.InvocationKind.EXACTLY_ONCE) }
            return Builder().apply(block).build()
        }
    }

    /**
     * Every field is printed in declaration order, with unset ones shown as "null". Only the last
     * entry has no trailing comma.
     */
    override fun toString(): kotlin.String = buildString {
        append("ReservedInstance(")
        append("billingSubscriptionId=$billingSubscriptionId,")
        append("currencyCode=$currencyCode,")
        append("duration=$duration,")
        append("fixedPrice=$fixedPrice,")
        append("instanceCount=$instanceCount,")
        append("instanceType=$instanceType,")
        append("paymentOption=$paymentOption,")
        append("recurringCharges=$recurringCharges,")
        append("reservationName=$reservationName,")
        append("reservedInstanceId=$reservedInstanceId,")
        append("reservedInstanceOfferingId=$reservedInstanceOfferingId,")
        append("startTime=$startTime,")
        append("state=$state,")
        append("usagePrice=$usagePrice")
        append(")")
    }

    /**
     * Combines the field hashes with the usual multiply-by-31 scheme, in the same field order that
     * equals compares them. A null field adds 0. For example, with billingSubscriptionId and
     * currencyCode null and duration 12, the result is 12 after the third step. Later steps may
     * overflow, and Int arithmetic wraps silently.
     */
    override fun hashCode(): kotlin.Int {
        var result = billingSubscriptionId?.hashCode() ?: 0
        result = 31 * result + (currencyCode?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (fixedPrice?.hashCode() ?: 0)
        result = 31 * result + (instanceCount?.hashCode() ?: 0)
        result = 31 * result + (instanceType?.hashCode() ?: 0)
        result = 31 * result + (paymentOption?.hashCode() ?: 0)
        result = 31 * result + (recurringCharges?.hashCode() ?: 0)
        result = 31 * result + (reservationName?.hashCode() ?: 0)
        result = 31 * result + (reservedInstanceId?.hashCode() ?: 0)
        result = 31 * result + (reservedInstanceOfferingId?.hashCode() ?: 0)
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (usagePrice?.hashCode() ?: 0)
        return result
    }

    /**
     * Two instances are equal only when every field matches. recurringCharges is compared element
     * by element through List equality, not by reference.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so an object of any other type is never equal.
        if (other == null || this::class != other::class) return false

        other as ReservedInstance

        if (billingSubscriptionId != other.billingSubscriptionId) return false
        if (currencyCode != other.currencyCode) return false
        if (duration != other.duration) return false
        if (fixedPrice != other.fixedPrice) return false
        if (instanceCount != other.instanceCount) return false
        if (instanceType != other.instanceType) return false
        if (paymentOption != other.paymentOption) return false
        if (recurringCharges != other.recurringCharges) return false
        if (reservationName != other.reservationName) return false
        if (reservedInstanceId != other.reservedInstanceId) return false
        if (reservedInstanceOfferingId != other.reservedInstanceOfferingId) return false
        if (startTime != other.startTime) return false
        if (state != other.state) return false
        if (usagePrice != other.usagePrice) return false

        return true
    }

    /**
     * Starts from a builder holding this object's values, then applies the block, so only the
     * fields the block assigns differ. The recurringCharges list reference is shared with the copy
     * rather than duplicated.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.opensearch.model.ReservedInstance = Builder(this).apply(block).build()

    public class Builder {
        /**
         * The ID of the billing subscription associated with the reserved instance.
         */
        public var billingSubscriptionId: kotlin.Long? = null

        /**
         * The currency code for the reserved OpenSearch instance offering.
         */
        public var currencyCode: kotlin.String? = null

        /**
         * The duration for which the OpenSearch instance is reserved.
         */
        public var duration: kotlin.Int = 0

        /**
         * The upfront fixed charge you paid to purchase the reserved instance.
         */
        public var fixedPrice: kotlin.Double? = null

        /**
         * The number of OpenSearch instances that have been reserved.
         */
        public var instanceCount: kotlin.Int = 0

        /**
         * The OpenSearch instance type offered by the reserved instance offering.
         */
        public var instanceType: aws.sdk.kotlin.services.opensearch.model.OpenSearchPartitionInstanceType? = null

        /**
         * The payment option selected when the reservation was purchased.
         */
        public var paymentOption: aws.sdk.kotlin.services.opensearch.model.ReservedInstancePaymentOption? = null

        /**
         * The recurring price charged to run the reserved OpenSearch instance.
         */
        public var recurringCharges: List<aws.sdk.kotlin.services.opensearch.model.RecurringCharge>? = null

        /**
         * The customer-specified identifier to track this reservation.
         */
        public var reservationName: kotlin.String? = null

        /**
         * The unique identifier for the reservation.
         */
        public var reservedInstanceId: kotlin.String? = null

        /**
         * The offering identifier.
         */
        public var reservedInstanceOfferingId: kotlin.String? = null

        /**
         * The date and time when the reservation was purchased.
         */
        public var startTime: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The state of the reserved instance.
         */
        public var state: kotlin.String? = null

        /**
         * The usage price charged for the reserved instance.
         */
        public var usagePrice: kotlin.Double? = null

        // Empty builder used by the companion invoke; all fields start at their declared defaults.
        public constructor()

        // Marked @PublishedApi so the public inline copy can call this internal constructor from
        // callers' code.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.opensearch.model.ReservedInstance) : this() {
            this.billingSubscriptionId = x.billingSubscriptionId
            this.currencyCode = x.currencyCode
            this.duration = x.duration
            this.fixedPrice = x.fixedPrice
            this.instanceCount = x.instanceCount
            this.instanceType = x.instanceType
            this.paymentOption = x.paymentOption
            this.recurringCharges = x.recurringCharges
            this.reservationName = x.reservationName
            this.reservedInstanceId = x.reservedInstanceId
            this.reservedInstanceOfferingId = x.reservedInstanceOfferingId
            this.startTime = x.startTime
            this.state = x.state
            this.usagePrice = x.usagePrice
        }

        // Also @PublishedApi because the inline invoke and copy call it. No field is validated
        // here, so any combination of values, including all nulls, builds successfully.
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.opensearch.model.ReservedInstance = ReservedInstance(this)
    }
}

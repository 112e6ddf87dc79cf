package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * No field is checked for presence here. build accepts a builder with changeId or domainName left
 * null.
 */
public class DescribeDomainChangeProgressRequest private constructor(builder: Builder) {
    /**
     * Specifies the change ID for which you want progress information.
     */
    public val changeId: kotlin.String? = builder.changeId

    /**
     * The name of the domain that you want to get progress information about.
     */
    public val domainName: kotlin.String? = builder.domainName

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeDomainChangeProgressRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DescribeDomainChangeProgressRequest(")
        append("changeId=$changeId,")
        append("domainName=$domainName)")
    }

    /**
     * Field order matters. With changeId hashing to a and domainName to b, the result is 31a + b,
     * and swapping the fields changes it.
     */
    override fun hashCode(): Int {
        var result = changeId?.hashCode() ?: 0
        result = 31 * result + (domainName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeDomainChangeProgressRequest

        if (changeId != other.changeId) return false
        if (domainName != other.domainName) return false

        return true
    }

    /**
     * The block runs on a builder pre-filled from this request, so setting only changeId keeps the
     * current domainName.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeDomainChangeProgressRequest = Builder(this).apply(block).build()

    public class Builder {
        /**
         * Specifies the change ID for which you want progress information.
         */
        public var changeId: kotlin.String? = null

        /**
         * The name of the domain that you want to get progress information about.
         */
        public var domainName: kotlin.String? = null

        public constructor()

        @PublishedApi
        internal constructor(x: DescribeDomainChangeProgressRequest) : this() {
            this.changeId = x.changeId
            this.domainName = x.domainName
        }

        @PublishedApi
        internal fun build(): DescribeDomainChangeProgressRequest = DescribeDomainChangeProgressRequest(this)
    }
}

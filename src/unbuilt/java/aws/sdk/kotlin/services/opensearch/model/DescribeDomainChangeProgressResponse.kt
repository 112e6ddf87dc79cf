/*
 * Wraps one optional ChangeProgressStatusDetails as the immutable result of a change-progress
 * query, filled in through a mutable Builder. The companion invoke runs a block on a fresh Builder
 * and then builds. copy starts the Builder from an existing response, so fields the block leaves
 * alone keep their values. equals, hashCode and toString depend only on changeProgressStatus, so
 * equality follows that type's own equals.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

public class DescribeDomainChangeProgressResponse private constructor(builder: Builder) {
    /**
     * Progress information for the specified domain change ID.
     */
    public val changeProgressStatus: ChangeProgressStatusDetails? = builder.changeProgressStatus

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeDomainChangeProgressResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DescribeDomainChangeProgressResponse(")
        append("changeProgressStatus=$changeProgressStatus)")
    }

    override fun hashCode(): Int {
        // A response with no status hashes to 0, the same as any other empty response it equals.
        var result = changeProgressStatus?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeDomainChangeProgressResponse

        if (changeProgressStatus != other.changeProgressStatus) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeDomainChangeProgressResponse = Builder(this).apply(block).build()

    public class Builder {
        /**
         * Progress information for the specified domain change ID.
         */
        public var changeProgressStatus: ChangeProgressStatusDetails? = null

        public constructor()

        @PublishedApi
        internal constructor(x: DescribeDomainChangeProgressResponse) : this() {
            this.changeProgressStatus = x.changeProgressStatus
        }

        @PublishedApi
        internal fun build(): DescribeDomainChangeProgressResponse = DescribeDomainChangeProgressResponse(this)

        /**
         * Progress information for the specified domain change ID.
         */
        public fun changeProgressStatus(block: ChangeProgressStatusDetails.Builder.() -> kotlin.Unit) {
            // Builds a new ChangeProgressStatusDetails from the block and replaces any value
            // already set, rather than changing the existing one in place.
            this.changeProgressStatus = ChangeProgressStatusDetails.invoke(block)
        }
    }
}

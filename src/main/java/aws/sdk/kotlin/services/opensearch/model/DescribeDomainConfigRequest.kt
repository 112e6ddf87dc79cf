/*
 * Holds one optional domain name for a domain-config request as an immutable value that is filled
 * in through a mutable Builder. The companion invoke runs a block on a fresh Builder and then
 * calls build. copy starts a Builder from an existing instance, so the block changes only the
 * fields it sets. Equality, hash and string form all depend on domainName alone.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

public class DescribeDomainConfigRequest private constructor(builder: Builder) {
    /**
     * The domain configuration that you want to get information about.
     */
    public val domainName: kotlin.String? = builder.domainName

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeDomainConfigRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DescribeDomainConfigRequest(")
        append("domainName=$domainName)")
    }

    /**
     * A null domainName hashes to 0, so two requests with no name set are equal and share the same
     * hash.
     */
    override fun hashCode(): Int {
        var result = domainName?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeDomainConfigRequest

        if (domainName != other.domainName) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeDomainConfigRequest = Builder(this).apply(block).build()

    public class Builder {
        /**
         * The domain configuration that you want to get information about.
         */
        public var domainName: kotlin.String? = null

        public constructor()

        @PublishedApi
        internal constructor(x: DescribeDomainConfigRequest) : this() {
            this.domainName = x.domainName
        }

        @PublishedApi
        internal fun build(): DescribeDomainConfigRequest = DescribeDomainConfigRequest(this)
    }
}

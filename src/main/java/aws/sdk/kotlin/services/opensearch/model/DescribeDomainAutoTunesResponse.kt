package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * Instances come only from Builder.build. Each property reads the builder once, so later builder
 * assignments never change a built response.
 */
public class DescribeDomainAutoTunesResponse private constructor(builder: Builder) {
    /**
     * The list of setting adjustments that Auto-Tune has made to the domain.
     */
    public val autoTunes: List<AutoTune>? = builder.autoTunes

    /**
     * When `nextToken` is returned, there are more results available. The value of `nextToken` is a unique pagination token for each page. To retrieve the next page of results, call the operation again and send that token in the request. If no `nextToken` is returned, there are no more results.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeDomainAutoTunesResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DescribeDomainAutoTunesResponse(")
        append("autoTunes=$autoTunes,")
        append("nextToken=$nextToken)")
    }

    /**
     * Null fields hash as 0. With autoTunes null and nextToken hashing to h, the result is 31 * 0
     * + h = h, which stays consistent with equals on the same two fields.
     */
    override fun hashCode(): Int {
        var result = autoTunes?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeDomainAutoTunesResponse

        if (autoTunes != other.autoTunes) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeDomainAutoTunesResponse = Builder(this).apply(block).build()

    public class Builder {
        /**
         * The list of setting adjustments that Auto-Tune has made to the domain.
         */
        public var autoTunes: List<AutoTune>? = null

        /**
         * When `nextToken` is returned, there are more results available. The value of `nextToken` is a unique pagination token for each page. To retrieve the next page of results, call the operation again and send that token in the request. If no `nextToken` is returned, there are no more results.
         */
        public var nextToken: kotlin.String? = null

        public constructor()

        @PublishedApi
        internal constructor(x: DescribeDomainAutoTunesResponse) : this() {
            this.autoTunes = x.autoTunes
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): DescribeDomainAutoTunesResponse = DescribeDomainAutoTunesResponse(this)
    }
}

/*
 * Stores an optional key and value, both copied from a Builder when the object is made; neither is
 * checked, so either may be null.
 */
package aws.sdk.kotlin.services.opensearch.model

import kotlin.PublishedApi

/**
 * A key and value pair attached to a domain.
 */
public class Tag private constructor(builder: Builder) {
    public val key: kotlin.String? = builder.key
    public val value: kotlin.String? = builder.value

    public companion object {
        /**
         * Runs the block on a fresh Builder and builds it, e.g. Tag { key = "env" } leaves value
         * null.
         */
        public operator fun invoke(block: Builder.() -> Unit): Tag = Builder().apply(block).build()
    }

    public class Builder {
        public var key: kotlin.String? = null
        public var value: kotlin.String? = null

        @PublishedApi
        internal fun build(): Tag = Tag(this)
    }
}

// Stand-in for the client runtime that this project cannot take from a registry: only the members
// the client's files call, each doing its real work.
package aws.smithy.kotlin.runtime.time

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A point in time, to the nanosecond.
 */
public class Instant private constructor(private val value: java.time.Instant) {
    public val epochSeconds: Long get() = value.epochSecond
    public val nanosecondsOfSecond: Int get() = value.nano

    /**
     * The ISO-8601 form, such as 2023-11-14T22:13:20Z.
     */
    override fun toString(): String = value.toString()

    public companion object {
        /**
         * Reads seconds since 1970-01-01T00:00:00Z, with or without a fraction: "1700000000.5".
         */
        public fun fromEpochSeconds(ts: String): Instant {
            val seconds = BigDecimal(ts)
            val whole = seconds.setScale(0, RoundingMode.FLOOR)
            val nanos = seconds.subtract(whole).movePointRight(9).toLong()
            return Instant(java.time.Instant.ofEpochSecond(whole.longValueExact(), nanos))
        }
    }
}

/**
 * Unlike the runtime's enum, no ISO_8601 or RFC_5322 forms here.
 */
public enum class TimestampFormat { EPOCH_SECONDS }

package app.random

import app.random.threadlocal.ThreadLocalRandomSource
import java.io.Serializable

/**
 * Base class of the random generators; [nextInt] with a range is built on [nextBits] and
 * [nextRawInt].
 */
abstract class RandomGenerator {

    /**
     * Returns an int made of [bitCount] random bits.
     */
    abstract fun nextBits(bitCount: Int): Int

    /**
     * Returns a random int bounded by [until].
     */
    abstract fun nextIntBelow(until: Int): Int

    /**
     * Returns a random int value in range [from, [until])
     */
    open fun nextInt(from: Int, until: Int): Int {
        checkRangeBounds(from, until)
        // May overflow. With from = -10 and until = Int.MAX_VALUE, n wraps to a negative value.
        val n = until - from

        // n is positive, or the range spans exactly 2^31 values
        if (n > 0 || n == Int.MIN_VALUE) {
            // n and -n keeps only the lowest set bit, so it equals n only for powers of two. For
            // example, 8 and -8 = 8, and Int.MIN_VALUE also passes.
            val rnd = if ((n and -n) == n) {
                // n is a power of two
                nextBits(fastLog2(n))
            } else {
                // draw again while the value falls into the last incomplete block of n,
                // which would bias the remainder
                var v: Int
                do {
                    // Dropping the sign bit leaves a value in 0..Int.MAX_VALUE, so the remainder
                    // is never negative.
                    val bits = nextRawInt().ushr(1)
                    v = bits % n
                } while (bits - v + (n - 1) < 0)
                v
            }
            return from + rnd
        } else {
            // the range is wider than Int.MAX_VALUE: draw until the value lands inside it
            var v = nextRawInt()
            while (v !in from until until) v = nextRawInt()
            return v
        }
    }

    /**
     * Returns the next raw int value.
     */
    abstract fun nextRawInt(): Int

    /**
     * Default generator; every call is delegated to [implementation].
     */
    companion object DefaultRandom : RandomGenerator(), Serializable {

        private val implementation: RandomGenerator = ThreadLocalRandomSource()

        /**
         * Serializes a marker whose readResolve returns this single DefaultRandom instance.
         */
        private fun writeReplace(): Any = SerializedDefaultRandom

        override fun nextBits(bitCount: Int): Int {
            return implementation.nextBits(bitCount)
        }

        override fun nextRawInt(): Int {
            return implementation.nextRawInt()
        }

        override fun nextIntBelow(until: Int): Int {
            return implementation.nextIntBelow(until)
        }

        override fun nextInt(from: Int, until: Int): Int {
            return implementation.nextInt(from, until)
        }

        private object SerializedDefaultRandom : Serializable {
            private fun readResolve(): Any = DefaultRandom
        }
    }
}

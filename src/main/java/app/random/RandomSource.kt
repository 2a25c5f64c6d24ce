package app.random

import java.util.Random

/**
 * Random generator that draws every value from the [Random] instance given by [random].
 */
abstract class RandomSource : RandomGenerator() {

    abstract val random: Random

    // The upper bitCount bits of a raw int; 0 bits gives 0.
    override fun nextBits(bitCount: Int): Int =
        random.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextIntBelow(until: Int): Int = random.nextInt(until)

    override fun nextRawInt(): Int = random.nextInt()
}

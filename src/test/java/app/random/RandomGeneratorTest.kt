/*
 * Runs the same range checks on StorageRandomSource and RandomGenerator.DefaultRandom. The upper
 * bound of nextInt is exclusive, every value in a small range must appear within 2000 draws, and
 * an empty range throws IllegalArgumentException.
 */
package app.random

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class RandomGeneratorTest {

    private val generators = listOf(StorageRandomSource(), RandomGenerator.DefaultRandom)

    /**
     * Returns the distinct values from 2000 draws in [from, until). With at most 8 possible
     * values, a missing value means the range is not covered.
     */
    private fun RandomGenerator.draws(from: Int, until: Int) = List(2000) { nextInt(from, until) }.toSet()

    @Test
    fun nextIntCoversExactlyTheRange() {
        for (g in generators) {
            assertEquals((-3..3).toSet(), g.draws(-3, 4))   // 7 values: rejection path
            assertEquals((10..17).toSet(), g.draws(10, 18)) // 8 values: power-of-two path
        }
    }

    @Test
    fun rangesWiderThanIntMaxStayInside() {
        val g = StorageRandomSource()
        // -1 until Int.MAX_VALUE holds 2^31 values, one more than Int.MAX_VALUE, so the width of
        // the range does not fit in a positive Int.
        assertTrue(g.draws(-1, Int.MAX_VALUE).all { it >= -1 })               // exactly 2^31 values
        assertTrue(g.draws(-10, Int.MAX_VALUE).all { it in -10 until Int.MAX_VALUE }) // wider
    }

    @Test
    fun nextBitsGivesThatManyBits() {
        val g = StorageRandomSource()
        // nextBits(3) can give 8 values, 0 through 7, and 500 draws must hit all of them. Zero
        // bits always give 0.
        assertEquals((0..7).toSet(), List(500) { g.nextBits(3) }.toSet())
        assertEquals(0, g.nextBits(0))
        assertTrue(List(100) { g.nextIntBelow(5) }.all { it in 0..4 })
    }

    @Test
    fun emptyRangeIsRejected() {
        for (g in generators) {
            assertThrows(IllegalArgumentException::class.java) { g.nextInt(5, 5) }
        }
    }
}

package app.random

/**
 * Throws [IllegalArgumentException] when the range [from, [until]) holds no value.
 */
internal fun checkRangeBounds(from: Int, until: Int) =
    require(until > from) { "Random range is empty: [$from, $until)." }

/**
 * Floor of log2 of a positive [value] (as unsigned for Int.MIN_VALUE): 8 gives 3.
 */
internal fun fastLog2(value: Int): Int = 31 - Integer.numberOfLeadingZeros(value)

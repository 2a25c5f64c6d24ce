package app.random

import java.util.Random

/**
 * Holds one [Random] per thread, made on the thread's first [get].
 */
class RandomStore : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}

package app.random.threadlocal

import app.random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Random source, that uses thread local [Random] instance to generate random values.
 */
internal class ThreadLocalRandomSource : RandomSource() {

    override fun nextInt(from: Int, until: Int) = ThreadLocalRandom.current().nextInt(from, until)

    /**
     * Fetched on each access because the instance belongs to the calling thread.
     */
    override val random: Random
        get() = ThreadLocalRandom.current()
}

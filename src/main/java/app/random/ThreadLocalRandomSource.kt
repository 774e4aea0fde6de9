package app.random

import app.random.base.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * A RandomSource which leverages ThreadLocalRandom to provide a Random instance that
 * is unique to the current thread.
 */
class ThreadLocalRandomSource: RandomSource() {
    /**
     * Returns a random number between min and max (min inclusive, max exclusive)
     */
    override fun nextInt(min: Int, max: Int): Int {
        // ThreadLocalRandom.nextInt throws IllegalArgumentException unless min < max; for example,
        // (3, 7) yields 3, 4, 5 or 6.
        return ThreadLocalRandom.current().nextInt(min, max)
    }

    /**
     * Gets a thread-local instance of the a java.util.Random instance that may
     * be used for random data generation.
     */
    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}

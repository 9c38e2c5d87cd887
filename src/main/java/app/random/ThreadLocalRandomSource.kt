/*
 * Supplies random values from the calling thread's own generator on every access.
 */
package app.random

import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : random.RandomSource() {

    override val random: java.util.Random
        get() = ThreadLocalRandom.current()

    override fun nextInt(
        from: Int,
        until: Int,
    ): Int {
        // ThreadLocalRandom throws IllegalArgumentException when from is not less than until.
        return ThreadLocalRandom.current().nextInt(from, until)
    }

}

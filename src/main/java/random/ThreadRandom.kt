/*
 * Each read of random returns localRandom.get(), cast to Random.
 */
package random

import app.network.ThreadLocalFactory
import java.util.Random

class ThreadRandom : RandomSource() {
    override val random: Random
        get() = localRandom.get() as Random

    val localRandom = ThreadLocalFactory(1)
}

/*
 * Implements RandomBase by delegating each call to the calling thread's ThreadLocalRandom, so
 * instances hold no generator state of their own.
 */
package app.random2

import app.random.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomBase() {

    /**
     * min is inclusive and max is exclusive; min >= max throws IllegalArgumentException.
     */
    override fun nextIntInRange(min: Int, max: Int): Int = ThreadLocalRandom.current().nextInt(min, max)

    override fun nextLongBounded(): Long = ThreadLocalRandom.current().nextLong(1000L)

    override fun nextLongInRange(): Long = ThreadLocalRandom.current().nextLong(0L, 1000L)

    override fun javaRandom(): Random = ThreadLocalRandom.current()
}

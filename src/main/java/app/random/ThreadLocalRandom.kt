/*
 * Feeds RandomBase a Random read from randomHolder on every platformRandom access.
 */
package app.random

import app.thread.ThreadLocalHolder
import java.util.Random

class ThreadLocalRandom : RandomBase() {

    val randomHolder = ThreadLocalHolder(3)

    override val platformRandom: Random get() = randomHolder.get() as Random

}

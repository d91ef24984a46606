/*
 * Backs RandomHolder with a java.util.Random that subclasses supply.
 */
package app.random

import java.util.Random

abstract class RandomBase : RandomHolder(0) {

    abstract val platformRandom: Random

    /**
     * The mask is 0 only for bitCount 0, because ushr 32 shifts nothing; bitCount 8 yields 0..255.
     */
    override fun nextBits(bitCount: Int): Int =
        (-bitCount shr 31) and (platformRandom.nextInt() ushr (32 - bitCount))

    override fun nextInt(): Int = platformRandom.nextInt()

    override fun nextBytes(array: ByteArray) {
        platformRandom.nextBytes(array)
    }

    override fun nextLong(): Long = platformRandom.nextLong()
}

/*
 * Implements RandomHolder by forwarding each call to RandomHolder.defaultImpl, so an instance
 * carries no generator state of its own; nextSeed instead always throws NullPointerException.
 */
package app.random

import java.io.Serializable

class SerializableRandom : RandomHolder(), Serializable {

    override fun nextBits(bitCount: Int): Int = RandomHolder.defaultImpl.nextBits(bitCount)

    override fun nextBytes(array: ByteArray) {
        RandomHolder.defaultImpl.nextBytes(array)
    }

    /**
     * Returns the same array it was given, after defaultImpl.nextBytes has run on it with toIndex.
     */
    override fun nextBytes(array: ByteArray, toIndex: Int): ByteArray {
        RandomHolder.defaultImpl.nextBytes(array, toIndex)
        return array
    }

    override fun nextInt(): Int = RandomHolder.defaultImpl.nextInt()

    override fun nextInt(from: Int, until: Int): Int = RandomHolder.defaultImpl.nextInt(from, until)

    override fun nextLong(): Long = RandomHolder.defaultImpl.nextLong()

    override fun nextLongValue(): Long = RandomHolder.defaultImpl.nextLongValue()

    override fun nextSeed(): Long = throw NullPointerException()
}

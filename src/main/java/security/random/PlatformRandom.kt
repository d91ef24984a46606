/*
 * Forwards random requests to RandomBase.defaultSource and keeps no state of its own, so every
 * instance draws from and advances that one shared source.
 */
package security.random

/**
 * 将所有调用委托给 [RandomBase] 默认实例的 [RandomBase] 实现。
 */
class PlatformRandom : RandomBase() {

    override fun nextBits(bitCount: Int): Int {
        return RandomBase.defaultSource.nextBits(bitCount)
    }

    override fun nextBytes(array: ByteArray) {
        array.let {
            RandomBase.defaultSource.nextBytes(it)
        }
    }

    /**
     * The default source fills the caller's array in place, and that same array is returned so the
     * call can be chained.
     */
    override fun nextBytesFrom(array: ByteArray, fromIndex: Int): ByteArray {
        RandomBase.defaultSource.nextBytesFrom(array, fromIndex)
        return array
    }

    override fun nextInt(): Int {
        return RandomBase.defaultSource.nextInt()
    }

    /**
     * Both bounds pass through unchanged, so range checks and their failures are those of the
     * default source.
     */
    override fun nextIntBetween(from: Int, until: Int): Int {
        return RandomBase.defaultSource.nextIntBetween(from, until)
    }

    override fun nextLong(): Long {
        return RandomBase.defaultSource.nextLong()
    }

    override fun nextLongValue(): Long {
        return RandomBase.defaultSource.nextLongValue()
    }

    override fun nextLongSample(): Long {
        throw NullPointerException()
    }

}

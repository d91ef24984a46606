/*
 * Implements RandomBase on a caller-supplied SecureRandom, passing ints, longs and byte fills
 * straight to it.
 */
package security.random

import java.security.SecureRandom

/**
 * 基于 [SecureRandom] 的 [RandomBase] 实现。
 */
class SecureRandomSource(val secureRandom: SecureRandom) : RandomBase() {

    // 取随机 Int 的高 bitCount 位，bitCount 不大于 0 时返回 0
    override fun nextBits(bitCount: Int): Int {
        // Infix calls group left to right, so this is ((-bitCount shr 31) and nextInt()) ushr (32
        // - bitCount). Example: bitCount 8 makes the mask -1, so the int shifted right by 24 keeps
        // its top 8 bits, 0 to 255; bitCount 0 gives mask 0.
        return -bitCount shr 31 and secureRandom.nextInt() ushr 32 - bitCount
    }


    override fun nextBytes(array: ByteArray) {
        if (array.isEmpty()) {
            return
        }
        secureRandom.nextBytes(array)
    }

    override fun nextInt(): Int {
        return secureRandom.nextInt()
    }



    override fun nextLong(): Long {
        return secureRandom.nextLong()
    }
}

/*
 * Lets a RandomBase back a java.security.SecureRandom; only byte generation works, while seeding
 * and seed generation throw UnsupportedOperationException.
 */
package security.random

import java.security.SecureRandomSpi

/**
 * 将 [RandomBase] 适配为 [SecureRandomSpi]。
 */
class RandomSpiAdapter(val source: RandomBase) : SecureRandomSpi() {

    override fun engineSetSeed(seed: ByteArray) {
        throw UnsupportedOperationException()
    }

    override fun engineNextBytes(bytes: ByteArray) {
        // Empty arrays return early, so the source is never asked to fill nothing.
        if (bytes.isEmpty()) {
            return
        }
        source.nextBytes(bytes)
    }

    override fun engineGenerateSeed(numBytes: Int): ByteArray {
        throw UnsupportedOperationException()
    }
}

package app.crypto3

import handles.CipherHandle
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException

/**
 * Owns the handle: doFinal2 closes it through use, so each wrapper serves one final operation.
 */
class CipherWrapper(@JvmField val handle: CipherHandle) : AutoCloseable {
    // Processes src[off, len) in one final step; the wrapper is closed afterwards.
    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    fun doFinal2(src: ByteArray, off: Int, len: Int): ByteArray =
        use {
            // Bounds are checked against the array before the cipher is touched; the cipher
            // receives len - off as its length.
            Nc.a_2.j(src.size, off, len)
            (checkNotNull(handle.cipher) { "Already closed" } as Cipher).doFinal(
                src,
                off,
                len - off
            )
        }

    override fun close() {
        handle.close()
    }
}

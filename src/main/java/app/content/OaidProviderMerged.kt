package app.content

import android.content.Context
import android.net.Uri
import java.security.MessageDigest

/**
 * The members R8 merged into OaidProvider, split from it: the vivo OAID lookup (its client is U5)
 * and implementations of library interfaces (okio ByteString helpers, a media3 seeker, a Glide cache
 * key updater, ...), all under obfuscated names. Out of the build.
 */
class OaidProviderMerged : B6.a_2, q.a_2, Z3.g, e6.g, l3.K_2,
    o5.a_2 {
    /**
     * Returns the OAID of the device.
     *
     * @return The OAID (Optional).
     */
    override fun c(context: Context?): String? {
        // A null context returns null without any lookup.
        if (context != null) {
            U5.b_2.b(context)
            // The flag is checked twice with a refresh in between; an unsupported device returns
            // null.
            if (U5.b_2.b) {
                U5.b_2.b(context)
                if (U5.b_2.b) {
                    val cached = U5.b_2.y
                    // A cached OAID is returned without touching the content provider.
                    if (cached != null) {
                        return cached
                    }
                    U5.b_2.e(0)
                    // The observer is registered only once; later calls reuse it and return
                    // whatever value is currently held, which may still be null.
                    if (U5.b_2.c == null) {
                        val appContext = U5.b_2.a
                        val observer = U5.c_2(null)
                        observer.b = U5.b_2.z
                        observer.a = 0
                        U5.b_2.c = observer
                        appContext.contentResolver.registerContentObserver(
                            Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
                            true,
                            U5.b_2.c
                        )
                    }
                    return U5.b_2.y
                }
            }
        }
        return null
    }

    /**
     * Returns a new empty list on every call, never a shared one.
     */
    override fun f(): Any = ArrayList<Any>()

    /**
     * Returns its input unchanged.
     */
    override fun apply(value: Any?): Any? = value

    /**
     * All arguments are ignored and nothing is written to digest.
     */
    override fun a(
        bs: ByteArray,
        value: Any?,
        digest: MessageDigest
    ) = Unit

    /**
     * The value is ignored.
     */
    override fun n(value: Long) = Unit

    // Unseekable with an unset duration.
    override fun d(): E3.C_2 = E3.t_2(-9223372036854775807L)

    /**
     * Always -1, whatever the input.
     */
    override fun g(input: E3.p_2): Long = -1L

    companion object {
        @JvmStatic
        fun utf8ToByteString(string: String): Lc.j_2 {
            // The string is kept in c next to its UTF-8 bytes; "é" gives two bytes, since UTF-8
            // encodes it in two.
            return Lc.j_2(string.toByteArray(Charsets.UTF_8)).apply { c = string }
        }

        // -1234567890 stands for "up to the end of the array".
        @JvmStatic
        fun toByteStringRange(array: ByteArray, toOffset: Int = -1234567890): Lc.j_2 {
            // With the marker value the whole array is taken, e.g. a 10-byte array yields all 10
            // bytes.
            val end = if (toOffset == -1234567890) array.size else toOffset
            // Range check against the array size before copying, so a bad end fails here instead
            // of inside copyOfRange.
            Lc.b_2.e(array.size.toLong(), 0L, end.toLong())
            return Lc.j_2(array.copyOfRange(0, end))
        }

        @JvmStatic
        fun hexToByteString(string: String): Lc.j_2 {
            // Each byte needs two hex digits, so odd lengths are rejected up front.
            require(string.length % 2 == 0) {
                "Unexpected hex string: $string"
            }

            // One byte per two digits: "a5ff" gives a 2-byte array.
            val result = ByteArray(string.length / 2)

            for (i in result.indices) {
                // The first digit is the high nibble: "a5" gives 10 shl 4 plus 5, which is 165,
                // stored as the byte -91.
                val d1 = Mc.b_2.a(string[i * 2]) shl 4
                val d2 = Mc.b_2.a(string[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }

            return Lc.j_2(result)
        }
    }
}

/*
 * Gathers several unrelated platform hooks in one class that implements many interfaces; variant
 * affects only the toString text. Instance methods inspect SSL socket classes, look up ciphers
 * with or without a provider, and handle a fixed set of nine MIME types consistently. f accepts
 * exactly those nine, while l and r map each one to a number or a built object and throw for
 * anything else. Companion helpers report a network type code and combine path objects.
 */
package app.content

import android.content.Context
import android.net.NetworkInfo
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.net.ssl.SSLSocket

class PlatformSupport(
    val variant: Int
) : E3.g, Fc.l_2, b4.h_2, d7.j_2, ob.h_2, l3.K_2, r3.s_2, t6.m_2, w3.b0_2 {
    /**
     * The no-argument form fixes variant at 9, so toString uses the default text for it.
     */
    constructor() : this(9) {
        B4.l0_2(16)
        U.W_2.a
        U.N_2()
    }

    override fun a(socket: SSLSocket): Boolean = Ib.w_2.B0(socket.javaClass.name, "com.google.android.gms.org.conscrypt.", false)

    override fun b(): Boolean = true

    override fun c(p0: r3.o_2, p1: r3.l_2): A3.s_2 = r3.r_2(p0, p1)

    /**
     * A null provider uses Cipher.getInstance's default provider lookup; otherwise only the given
     * provider is asked. Both paths throw when the transformation cannot be met.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun d(transformation: String, provider: Provider?): Any = if (provider == null) Cipher.getInstance(transformation) else Cipher.getInstance(transformation, provider)

    override fun f(format: e3.s_2): Boolean {
        val n = format.n
        return n == "text/x-ssa" || n == "text/vtt" || n == "application/x-mp4-vtt" || n == "application/x-subrip" || n == "application/x-quicktime-tx3g" || n == "application/pgs" || n == "application/vobsub" || n == "application/dvbsubs" || n == "application/ttml+xml"
    }

    override fun g(p0: Long): Long = p0

    /**
     * Ignores p0 and p2, always writes 4 into p1.b and returns -4.
     */
    override fun h(p0: Q0.d0_2, p1: k3.f_2, p2: Int): Int {
        p1.b = 4
        return -4
    }

    override fun i() {}

    override fun j(p1: Long): Int = 0

    @Throws(NoSuchMethodException::class)
    override fun k(socket: SSLSocket): Fc.n_2 {
        // Walks from the socket's runtime class up through its superclasses until one has the
        // simple name OpenSSLSocketImpl, then wraps that class. The first !! cannot fail because
        // runtimeClass is never null.
        val runtimeClass = socket.javaClass
        var cls: Class<*>? = runtimeClass
        while (true) {
            val simpleName = cls!!.getSimpleName()
            if (simpleName == "OpenSSLSocketImpl") {
                return Fc.e_2(cls)
            }
            cls = cls.getSuperclass()
            if (cls == null) break
        }
        // Reached only after getSuperclass returns null, meaning the top of the chain was passed
        // without a match.
        throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $runtimeClass")
    }

    /**
     * Returns 1 for the ssa, vtt, subrip and ttml types and 2 for mp4-vtt, tx3g, pgs, vobsub and
     * dvbsubs. Any other value, including a null n, throws.
     */
    override fun l(format: e3.s_2): Int {
        val n = format.n
        return when {
            n == "text/x-ssa" -> return 1
            n == "text/vtt" -> return 1
            n == "application/x-mp4-vtt" -> return 2
            n == "application/x-subrip" -> return 1
            n == "application/x-quicktime-tx3g" -> return 2
            n == "application/pgs" -> return 2
            n == "application/vobsub" -> return 2
            n == "application/dvbsubs" -> return 2
            n == "application/ttml+xml" -> return 1
            else -> throw IllegalArgumentException("Unsupported MIME type: $n")
        }
    }

    override fun n(): A3.s_2 = r3.r_2(r3.o_2.l, null)

    /**
     * format.q feeds the objects built for ssa, tx3g, vobsub and dvbsubs, while the other five
     * types use fixed arguments. pgs and vobsub both go through D1.E_2 with different arguments.
     */
    override fun r(format: e3.s_2): b4.j_2 {
        val q = format.q
        val n = format.n
        return when {
            n == "text/x-ssa" -> return f4.a_2(q)
            n == "text/vtt" -> return P3.b_2(21)
            n == "application/x-mp4-vtt" -> return E3.y(1)
            n == "application/x-subrip" -> return g4.a_2()
            n == "application/x-quicktime-tx3g" -> return i4.a_2(q)
            n == "application/pgs" -> return D1.E_2(19)
            n == "application/vobsub" -> return D1.E_2(q)
            n == "application/dvbsubs" -> return d4.h_2(q)
            n == "application/ttml+xml" -> return h4.d_2()
            else -> throw IllegalArgumentException("Unsupported MIME type: $n")
        }
    }

    /**
     * Only variant 13 gets the fixed name; every other variant falls back to Any's default string.
     */
    override fun toString(): String = if (variant == 13) "CompositionErrorContext" else super.toString()

    companion object {
        @JvmField
        var instance: PlatformSupport? = null

        fun isNotClassFile(p0: Lc.D_2): Boolean {
            val d = Mc.j_2.d
            return !Ib.w_2.u0(p0.b(), ".class", true)
        }

        fun getNetworkType(context: Context?): Int {
            try {
                val connectivityManager = l5.b_2.a
                val context2 = context?.applicationContext
                val networkInfo = l5.b_2.b(2, 10L, TimeUnit.SECONDS, M8.a_2(), l5.c_2(context2, 1), false, 10L, TimeUnit.SECONDS, null, false) as NetworkInfo?
                if (networkInfo != null && networkInfo.getType() == 0) {
                    // Type 0 is ConnectivityManager.TYPE_MOBILE, so its subtype is matched against
                    // the table below.
                    val subtype = networkInfo.getSubtype()
                    // Returns the first network type whose telephony subtype code matches.
                    for (type in 1..16) {
                        // Example: subtype 12 matches type 7's code and returns 7, and subtype 3
                        // returns 9. Subtype 0 returns 1, the same value wifi gets.
                        val code = when (type) {
                            1 -> 0
                            2 -> 1
                            3 -> 2
                            4 -> 4
                            5 -> 5
                            6 -> 6
                            7 -> 12
                            8 -> 8
                            9 -> 3
                            10 -> 13
                            11 -> 11
                            12 -> 9
                            13 -> 10
                            14 -> 15
                            15 -> 20
                            16 -> -1
                            else -> throw NullPointerException()
                        }
                        if (code == subtype) {
                            return type
                        }
                    }
                } else if (networkInfo != null && networkInfo.getType() == 1) {
                    // Type 1 is ConnectivityManager.TYPE_WIFI and maps straight to 1.
                    return 1
                }
            } catch (e: Exception) {
            }
            // Returned for a null NetworkInfo, a network type other than 0 or 1, a mobile subtype
            // that matches no code, and any exception swallowed above.
            return 16
        }

        fun resolveRelative(child: Lc.D_2, base: Lc.D_2): Lc.D_2 {
            val normalizedChild = base.a.s()
            val fsBase = Mc.j_2.d
            // Backslashes in the combined path become forward slashes before Mc.j_2.d builds the
            // result, so a\b turns into a/b.
            val child2 = Ib.p_2.Y0(child.a.s(), normalizedChild).replace('\\', '/')
            return fsBase.f(child2)
        }
    }
}

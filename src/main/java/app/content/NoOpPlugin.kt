/*
 * Implements many interfaces with fixed answers: most members return constants such as UNKNOWN,
 * false, 1 or -1, do nothing, or throw. Real work is limited to three calls on fields of the scope
 * in h, building a Ga.n_2 from a block-configured Ga.h_2, a KeyAgreement lookup, a package
 * signature lookup and a companion helper that moves a file over an existing target. No member
 * keeps state between calls.
 */
package app.content

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.hardware.camera2.CaptureResult
import android.net.Uri
import java.io.File
import java.security.NoSuchAlgorithmException
import java.security.Provider
import javax.crypto.KeyAgreement

open class NoOpPlugin :
    C.p_2,
    E3.q_2,
    Ba.D_2<Ga.h_2, Ga.n_2>,
    Y1.q_2,
    a3.b_2,
    b4.h_2,
    d7.j_2,
    l3.J_2,
    m.w_2,
    t6.m_2,
    z4.c_2 {
    override val key: ab.a_2<Ga.n_2>
        get() = Ga.n_2.g

    override fun g(): Long = -1

    override fun h(
        scope: va.c_2,
        plugin: Ga.n_2
    ) {
        scope.g.g(La.e_2.h, Ga.g(plugin, null, 0))

        scope.x.g(La.e_2.m, Ga.g(plugin, null, 1))

        scope.y.g(Na.b_2.h, Ba.m_2(plugin, null, 5))
    }

    override fun a(
        menu: m.l_2,
        allMenusAreClosing: Boolean
    ) = Unit

    override fun i(input: m.l_2): Boolean = false

    override fun j(block: Function1<Ga.h_2, Unit>): Ga.n_2 {
        // The block configures a fresh Ga.h_2, then its b and a fields are passed, in that order,
        // to the Ga.n_2 constructor.
        val buffer = Ga.h_2().apply(block)

        return Ga.n_2(
            buffer.b,
            buffer.a
        )
    }

    override fun A(): C.n_2 = C.n_2.UNKNOWN

    override fun b(): C.F0_2 = C.F0_2.b

    @Throws(NoSuchAlgorithmException::class)
    override fun d(
        algorithm: String,
        provider: Provider?
    ): Any = when (provider) {
        null -> KeyAgreement.getInstance(algorithm)
        else -> KeyAgreement.getInstance(algorithm, provider)
    }

    override fun f(input: e3.s_2): Boolean = false

    override fun l(input: e3.s_2): Int = 1

    override fun m(): C.o_2 = C.o_2.UNKNOWN

    override fun n(): Int = 1

    override fun o() = Unit

    override fun p(
        index: Int,
        value: Any?
    ) = Unit

    override fun q(value: E3.C_2) {
        throw UnsupportedOperationException()
    }

    override fun r(input: e3.s_2): b4.j_2 {
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    override fun t() {
        throw UnsupportedOperationException()
    }

    override fun v(): C.m_2 = C.m_2.UNKNOWN

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageSignatures(
        manager: PackageManager,
        packageName: String
    ): Array<Signature>? {
        // A missing package throws NameNotFoundException, and a null signatures array is returned
        // as is.
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    override fun x(
        index: Int,
        index2: Int
    ): E3.I = throw UnsupportedOperationException()

    override fun z(): CaptureResult? = null

    companion object {
        @JvmStatic
        @Throws(A.Y_2::class)
        fun moveFileReplacing(
            source: File,
            target: File
        ): Uri {
            // renameTo is not guaranteed to replace an existing file, so the target is deleted
            // first. The delete result is unchecked, so a failed delete shows up as the rename
            // failure below.
            if (target.exists()) {
                target.delete()
            }

            if (!source.renameTo(target)) {
                throw A.Y_2(
                    1,
                    "Failed to overwrite the file: ${target.absolutePath}",
                    null
                )
            }

            return Uri.fromFile(target)
        }
    }
}

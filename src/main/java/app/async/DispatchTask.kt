/*
 * Runs one of many small actions chosen by taskId when invoked as a Function0, casting the single
 * stored arg to the type that case needs. Some cases change state and return Unit or true; others
 * compute and return a value or a message string. The secondary constructor fixes the id at 19 so
 * the stored action runs and true comes back.
 */
package app.async

import M0.O3_2
import M0.P2_2
import M0.Z1_2
import M0.b5_2
import M0.z5_2

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import com.soltanix.data.db.MeifengDatabase3_Impl

import java.io.Closeable
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections

import kotlin.jvm.internal.Ref

class DispatchTask(@JvmField val taskId: Int, @JvmField val arg: Any?) : Function0<Any?> {

    /**
     * The owner argument is not stored; only the action is kept.
     */
    constructor(action: D9.g, owner: K1.W0_2) : this(19, action)

    override fun invoke(): Any? {
        // Any taskId outside 0..28 reaches the last branch, and an arg whose type does not match
        // the case's cast throws ClassCastException.
        when (taskId) {
            0 -> return (arg as C_2).a()
            1 -> return ((arg as Z_2).b as View).context.getSystemService("input_method") as InputMethodManager
            2 -> return BaseInputConnection((arg as h0_2).a, false)
            3 -> return run {
                val gestureModifier = arg as B0.m_2
                // The fixed constant is returned when w is false and the state value is not Touch;
                // otherwise the offset is computed from c, d, g_2 and x.
                if (!gestureModifier.w && (gestureModifier.d.q.value as B0.t_2) != B0.t_2.Touch) {
                    o1.b_2(9205357640488583168L)
                } else {
                    o1.b_2(E.g.f(gestureModifier.c, gestureModifier.d, gestureModifier.g_2, (gestureModifier.x.value as h2.l_2).a))
                }
            }
            4 -> return run {
                val connection = arg as Bc.q_2
                try {
                    // An IOException thrown by q is passed to the connection's b with
                    // PROTOCOL_ERROR given as both of its first two arguments, and the case still
                    // returns Unit.
                    connection.q0.q(2, 0, false)
                } catch (e: IOException) {
                    Bc.b_2.PROTOCOL_ERROR.let { connection.b(it, it, e) }
                }
                Unit
            }
            // A null arg falls back to 86, so A receives the text "86".
            5 -> return Q0.q_2.A(((arg as Int?) ?: 86).toString())
            6 -> return run {
                val node = arg as D0.q_2
                // Cases 6 and 7 do the same steps on two node types: clear the field, call F and
                // then E on v(node), call m, and return true.
                node.Y = null
                J1.l_2.v(node).F()
                J1.l_2.v(node).E()
                J1.l_2.m(node)
                true
            }
            7 -> return run {
                val node = arg as D0.u_2
                node.C = null
                J1.l_2.v(node).F()
                J1.l_2.v(node).E()
                J1.l_2.m(node)
                true
            }
            8 -> return (arg as Z_2).c(":memory:")
            9 -> return (arg as E4.u_2).let { it.a.c(it.b) }
            // Cases 10, 26 and 27 only build text from fields of arg; nothing is written anywhere
            // here.
            10 -> return "PublishSingleImage 完成 contentId=" + (arg as R8.o_2).a
            11 -> return run {
                (arg as F4.h_2).h?.h(null)
                Unit
            }
            12 -> return (arg as I6.b_2).let { I6.a_2(it, 0) }
            13 -> return run {
                val owner = arg as J4.e_2
                owner.h().a(J4.b_2(owner, 0))
                Unit
            }
            14 -> return run {
                vc.d_2.b(arg as Kc.j_2)
                Unit
            }
            15 -> return run {
                vc.d_2.b((arg as Ref.ObjectRef<*>).element as Closeable)
                Unit
            }
            16 -> return run {
                (arg as Kc.f_2).h!!.d()
                Unit
            }
            17 -> return run {
                J1.l_2.m(arg as L0.a_2)
                Unit
            }
            18 -> return run {
                val drawerState = arg as M0.k1_2
                // A null density makes requireNotNull throw IllegalArgumentException with the
                // message below.
                val density = drawerState.c.value as h2.c_2?
                requireNotNull(density) {
                    "The density on DrawerState ($drawerState) was not set. Did you use DrawerState with " +
                            "the ModalNavigationDrawer or DismissibleNavigationDrawer composables?"
                }
                density.e0(O3_2.a)
            }
            19 -> return run {
                (arg as D9.g).invoke()
                true
            }
            20 -> return run {
                (arg as P2_2).d.invoke()
                Unit
            }
            21 -> return (arg as b5_2).c
            22 -> return run {
                val m = arg as z5_2
                val touchExplorationServicesEnabled = m.m.value as Boolean
                // The a callback runs only when m.value is false and a is not null.
                if (!touchExplorationServicesEnabled) {
                    m.a?.invoke()
                }
                Unit
            }
            23 -> return run {
                val input = arg as ByteArray
                val buffer = fc.a_2()
                // M fills the new buffer from the input bytes, and the filled buffer is the
                // result.
                U0.a_2.M(buffer, input)
                buffer
            }
            24 -> return run {
                // Roots from classpath directories, followed by roots from jars that carry a manifest
                val e3 = arg as Mc.j_2
                val classLoader = e3.a
                val prefix = e3.b
                val first = ArrayList<Pair<*, *>>()
                for (res in Collections.list(classLoader.getResources(""))) {
                    // Resources whose protocol is not "file" are skipped, so only directory roots
                    // enter the first list, each paired with the prefix.
                    val root = if (res.protocol == "file") {
                        Pair(prefix, G8.V_2.n(File(res.toURI())))
                    } else {
                        null
                    }
                    if (root != null) {
                        first.add(root)
                    }
                }
                val second = ArrayList<Pair<*, *>>()
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val string = url.toString()
                    // A value of -1 marks the URL as skipped, so manifests that are not inside a
                    // "jar:file:" URL are dropped.
                    val number = if (string.startsWith("jar:file:")) Ib.p_2.U0(6, string, "!") else -1
                    val root = if (number != -1) {
                        // Starting at index 4 removes the leading "jar:", so the URI text begins
                        // with "file:" and ends before the "!" separator.
                        val uri = URI.create(string.substring(4, number))
                        Pair(Mc.b_2.e(G8.V_2.n(File(uri)), prefix, Z1_2(15)), Mc.j_2.d)
                    } else {
                        null
                    }
                    if (root != null) {
                        second.add(root)
                    }
                }
                // The joined list puts all directory roots before all jar roots.
                first + second
            }
            25 -> return G8.f1_2(arg as MeifengDatabase3_Impl)
            26 -> return "FeedRepo(" + (arg as P8.k1_2).a + ").refresh API 开始"
            27 -> return run {
                val saved = arg as S8.r_2
                "saveContentWithAuthors id=" + saved.a.a + " state=" + saved.a.z + " relatedContents=" + saved.c.size
            }
            28 -> return run {
                (arg as app.config.I).e()
                Unit
            }
            else -> return (arg as j8.i_2).a
        }
    }

}

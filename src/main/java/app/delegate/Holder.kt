/*
 * Adapts one object to several unrelated callback interfaces. Each constructor stores an integer
 * kind and a target, and each override casts target to the type it expects and forwards the work
 * to it, so the kind and target must match the interface that is actually invoked. The kind-based
 * constructor, a and m branch on kind, while the other members ignore it. Bodies cover menu
 * presenter callbacks, copying a stream into a file with a pooled buffer, audio sink error
 * reporting, autofill visibility notices and two helpers that bracket a read between f1.p_2 save
 * and restore calls.
 */
package app.delegate

import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.autofill.AutofillManager
import androidx.appcompat.widget.ActionMenuView
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.PayTask
import V2.D_2
import app.delegate.l_2
import app.delegate.o_2
import j.E_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import n.D0_2
import n.S0_2
import n.W_2
import n.d1_2

class Holder : B6.a_2, a6.e_2, k6.r_2, e6.b_2, D0_2, m.w_2, m.j_2, W_2 {
    /**
     * Read only by a, m and the kind-based constructor, where it picks the concrete type assumed
     * for target.
     */
    val kind: Int
    /**
     * Untyped, and cast by every method that uses it, so a mismatched target fails with a
     * ClassCastException at call time.
     */
    var target: Any?

    // Leaves the target unset.
    constructor(kind: Int, unused: Boolean) : this(kind, null)

    constructor(context: Context) : this(2, Q2.m_2(context, 3))

    /**
     * Builds the target from kind: 12 gives k6.n_2(500L), 14 nests a Holder of kind 12 that itself
     * holds k6.n_2(500L), and any other kind gives k6.z_2(7). For example, Holder(11) gets a
     * k6.z_2 target, which m then wraps.
     */
    constructor(kind: Int) : this(kind, when (kind) {
        12 -> k6.n_2(500L)
        14 -> Holder(12)
        else -> k6.z_2(7)
    })

    /**
     * An m.D_2 menu first has its s0 chain called with false, then the host's g callback, when
     * set, receives the same arguments.
     */
    override fun a(menu: m.l_2, checked: Boolean) {
        if (menu is m.D_2) {
            menu.s0.k().c(false)
        }
        val host = this.target as n.k
        val callback = host.g
        if (callback != null) {
            callback.a(menu, checked)
        }
    }

    /**
     * Kind 8 treats target as an AuthTask, and every other kind assumes a PayTask and dismisses
     * its loading state.
     */
    override fun a() {
        if (kind == 8) {
            AuthTask.a(target as AuthTask)
        } else {
            (target as PayTask).dismissLoading()
        }
    }

    override fun b(menu: m.l_2) {
        (target as ActionMenuView).r0?.b(menu)
    }

    /**
     * Cancels every pending message on the presenter's handler, then finds the record in y whose b
     * is this exact menu, compared by identity rather than equals.
     */
    override fun c(menu: m.l_2, view: m.n_2) {
        val presenter = target as m.f_2
        val handler = presenter.w
        handler.removeCallbacksAndMessages(null)
        val list = presenter.y
        var index = -1
        for (i in list.indices) {
            if (menu === (list[i] as m.e_2).b) {
                index = i
                break
            }
        }
        // A menu that is not in the list gets no follow-up post.
        if (index == -1) {
            return
        }
        // Open the following entry after a short delay.
        val nextIndex = index + 1
        // The last entry has no successor, so null is posted. With three records and the menu at
        // index 2, nextIndex 3 is out of range.
        val nextRecord = if (nextIndex < list.size) list[nextIndex] as m.e_2 else null
        val time = SystemClock.uptimeMillis()
        // The menu is the message token, which lets e remove just this post; the post runs 200 ms
        // after the current uptime.
        handler.postAtTime(F2.b0_2(this, nextRecord, view, menu), menu, time + 200)
    }

    /**
     * Returns false when the host has no w0. Otherwise it returns true as soon as any entry in
     * C0.c reports o(). Only when none does is the result that of E0's onMenuItemSelected with
     * feature id 0, or false when E0 is null.
     */
    override fun d(menu: m.l_2, item: MenuItem): Boolean {
        val host = this.target as ActionMenuView
        val wrapper = host.w0 ?: return false
        val validated = (wrapper as S0_2).a
        var hasActionView = false
        for (actionItem in validated.C0.c as CopyOnWriteArrayList<*>) {
            if ((actionItem as D_2).a.o()) {
                hasActionView = true
                break
            }
        }
        val handled = if (hasActionView) {
            true
        } else {
            val listener = validated.E0
            if (listener != null) (listener as E_2).a.f.onMenuItemSelected(0, item) else false
        }
        return handled
    }

    /**
     * Drops only the messages tokened with this menu, which are the posts made in c.
     */
    override fun e(menu: m.l_2, token: MenuItem?) {
        val presenter = this.target as m.f_2
        presenter.w.removeCallbacksAndMessages(menu)
    }

    /**
     * Copies seven fields of the d1_2 target into a new o_2, and each cast fails if its field
     * holds another type.
     */
    override fun f(): Any {
        val source = this.target as d1_2
        return o_2(
            source.b as j6.d_2,
            source.c as j6.d_2,
            source.d as j6.d_2,
            source.g_2 as j6.d_2,
            source.w as l_2,
            source.x as l_2,
            source.y as Ca.c_2
        )
    }

    override fun g(level: Int) {
    }

    /**
     * Streams input into the file in 65536-byte chunks, using a buffer borrowed from the pool in
     * target. It returns true after a full copy and false on any IOException, which is logged only
     * when debug logging is enabled for the tag.
     */
    override fun h(input: Any, byteStream: File, options: e6.i_2): Boolean {
        val inputStream = input as InputStream
        val pool = target as Xc.g
        val chunkSize = 65536
        val buffer = pool.g(chunkSize, ByteArray::class.java)
        var outputStream: OutputStream? = null
        return try {
            outputStream = FileOutputStream(byteStream)
            var bytesRead: Int
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }
            // Closing inside the try makes a close failure count as a failed copy, and the repeat
            // close in finally has no further effect on a FileOutputStream.
            outputStream.close()
            true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            false
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (ignored: IOException) {
                }
            }
            // Returns the buffer to the pool on every path, failure included.
            pool.o(buffer)
        }
    }

    /**
     * The host's own menu c is never handled here. Any other menu goes to the g listener, or
     * yields false when there is none.
     */
    override fun i(subMenu: m.l_2): Boolean {
        val host = target as n.k
        if (subMenu === host.c) {
            return false
        }
        // Fails on a submenu without an item.
        val subMenuImpl = subMenu as m.D_2
        subMenuImpl.t0.javaClass
        val listener = host.g
        return listener?.i(subMenu) ?: false
    }

    override fun j(count: Int) {
    }

    override fun k(position: Int, positionOffset: Float) {
    }

    /**
     * Kind 11 wraps its k6.z_2 target in k6.c_2 with 1. Every other kind assumes target is itself
     * a Holder, as the kind 14 constructor sets up.
     */
    override fun m(requester: k6.w_2): k6.q_2 {
        return when (kind) {
            11 -> k6.c_2(1, target as k6.z_2)
            else -> l6.a_2(target as Holder)
        }
    }

    /**
     * Storage constructor that every other constructor delegates to.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    fun acquire(dispatcher: p3.e_2?) {
    }

    fun cryptoConfig(): k3.a_2? {
        return null
    }

    fun error(): p3.c_2 {
        return target as p3.c_2
    }

    fun schemeUuid(): UUID {
        return e3.f_2.a
    }

    fun state(): Int {
        return 1
    }

    fun requiresSecureDecoder(checked: String): Boolean {
        return false
    }

    /**
     * Below API 27 the call is skipped, so no notification is sent.
     */
    fun notifyViewVisibilityChanged(checked: View, vis: Int, isVisible: Boolean) {
        if (Build.VERSION.SDK_INT >= 27) {
            (target as AutofillManager).notifyViewVisibilityChanged(checked, vis, isVisible)
        }
    }

    companion object {
        @JvmStatic
        fun build(indexValues: Holder, index: Int): l0.c0_2 {
            // Reads f of the j0.x_2 target between f1.p_2.f/k and f1.p_2.n, so the saved prev,
            // token and scope are restored even if the read or the cast throws.
            val holder = indexValues.target as j0.x_2
            val prev = f1.p_2.f()
            val prevScope = prev?.e()
            val token = f1.p_2.k(prev)
            val layoutInfo = try {
                holder.f.value as j0.n_2
            } finally {
                f1.p_2.n(prev, token, prevScope)
            }
            // Passes index, the layout's j and holder.d to q.a, together with an h9.f0_2 built
            // from index and the layout.
            return holder.q.a(index, layoutInfo.j, holder.d, h9.f0_2(index, layoutInfo))
        }
    }

    /**
     * Logs the exception, then posts it through the dispatcher's handler. When the dispatcher has
     * no handler a, the error is logged but not dispatched.
     */
    fun onAudioSinkError(checked: Exception) {
        h3.a_2.B("MediaCodecAudioRenderer", "Audio sink error", checked)
        val handler = target as o3.y
        val eventDispatcher = handler.y1
        val callbackHandler = eventDispatcher.a ?: return
        callbackHandler.post(o3.g(eventDispatcher, checked, 5))
    }

    fun release(dispatcher: p3.e_2?) {
    }

    /**
     * Returns an empty list when no layout is available. Otherwise it returns one entry per slot
     * that k yields for index, in slot order.
     */
    fun collectItems(index: Int): ArrayList<Any> {
        val output = ArrayList<Any>()
        val holder = target as k0.t_2
        val prev = f1.p_2.f()
        val prevScope = prev?.e()
        val token = f1.p_2.k(prev)
        try {
            // When b is set the cached c is used; otherwise e.value is read inside the save and
            // restore bracket.
            val layout = if (holder.b) {
                holder.c
            } else {
                holder.e.value as k0.k?
            }
            if (layout != null) {
                // One IntRef starting at 1 is shared by every callback built in the loop.
                val item = Ref.IntRef()
                item.element = 1
                val slots = layout.k.invoke(index) as List<*>
                var i = 0
                while (i < slots.size) {
                    val slot = slots[i] as kb.j_2
                    val binder = holder.o
                    // Each slot's a gives the type and b's a gives the second argument, and both
                    // go to o.a along with false.
                    val type = (slot.a as Number).toInt()
                    val density = (slot.b as h2.a_2).a
                    val callback = A9.A_2(null, item, slots, index, layout)
                    output.add(binder.a(type, density, false, callback))
                    i++
                }
            }
            return output
        } finally {
            // Restores the saved state whether or not the loop throws.
            f1.p_2.n(prev, token, prevScope)
        }
    }
}

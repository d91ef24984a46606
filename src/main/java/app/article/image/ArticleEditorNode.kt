/*
 * Binds an editor and its ShareState to pointer, focus, key, layout and semantics callbacks. Taps
 * reach observeTextSuspend through the pointer delegate. Taps and focus gains both start
 * startInputSuspend as job through launchKeyboardShow, and focus loss and onDetach cancel it.
 * Layout positions update the manager's selection, semantics text actions insert into the editor,
 * and key events are only logged.
 */
package app.article.image

import D1.N_2
import D1.U_2
import J1.g0_2
import J1.k
import J1.u0_2
import J1.x0_2
import K1.Q0_2
import android.view.KeyEvent
import app.dispatch2.ActionBridge
import app.editing.insertText
import app.editor2.BaseEditorImpl
import selection.ShareState
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class ArticleEditorNode(
    var editor: BaseEditorImpl,
    var manager: ShareState,
    var keyboardOptions: q0.f0_2
) : k(), Q0_2, J1.o_2, x0_2, n1.w_2, n1.g, u0_2, B1.e_2,
    J1.i_2, I1.c_2 {
    /**
     * Set while an input coroutine is live. Taps check it to choose between the keyboard
     * controller and a new launch, and every cancel also sets it back to null.
     */
    var job: Job? = null

    /**
     * Holds the last b() value from focus; only a change in it starts or stops input.
     */
    private var hasFocus: Boolean = false

    /**
     * Pointer input is handled by this delegate, which is registered at init; A and C forward to
     * it.
     */
    private val delegate: U_2 =
        N_2.a {
            val pointerScope = this
            coroutineScope {
                pointerScope.observeTextSuspend(this@ArticleEditorNode)
            }
        }

    init {
        E0(delegate)
    }

    override fun A(
        pointerEvent: D1.n_2,
        pass: D1.o_2,
        bounds: Long
    ) {
        delegate.A(pointerEvent, pass, bounds)
    }

    override fun C() {
        delegate.C()
    }

    val adapter = CacheEntryFactory(this)

    fun launchKeyboardShow(isClick: Boolean) {
        // keyboardOptions.e counts as on unless it is exactly false, so a null e also launches; a
        // click launches whatever e is.
        if (isClick || keyboardOptions.e != false) {
            job = coroutineScope.launch {
                startInputSuspend()
            }
        }
    }

    override fun R1.B_2.applySemantics() {
        R1.y.o(
            this
        ) { newText: U1.g ->
            editor.insertText(newText.b)
            true
        }
        R1.y.b(
            this
        ) { newText: U1.g ->
            editor.insertText(newText.b)
            true
        }
    }

    override fun e(event: KeyEvent): Boolean {
        ActionBridge.log(
            "ArticleEditor",
            KeyEventLogger(
                1,
                event
            )
        )
        return false
    }

    override fun onAttach() {}

    override fun onDetach() {
        job?.cancel(null)
        job = null
    }

    override fun r0(coordinates: g0_2) {
        manager.layoutCoordinates = coordinates
        // The coordinates are stored first in every case, but offset work needs a ready manager
        // that has selection bounds.
        if (manager.isReady() && manager.getSelectionBounds() != null) {
            val offset = coordinates.g(0L)
            val newOffset = o1.b_2(offset)
            // Only a changed offset triggers updateSelection and notifyChanged, so repeated
            // layouts at one position do no further work.
            if (manager.lastOffset != newOffset) {
                manager.lastOffset = newOffset
                manager.updateSelection()
                manager.notifyChanged()
            }
        }

    }

    override fun x(event: KeyEvent): Boolean {
        ActionBridge.log(
            "ArticleEditor",
            KeyEventLogger(
                0,
                event
            )
        )
        return false
    }

    override fun z(focusState: n1.z_2) {
        // Losing focus clears a ready manager before focused is set to false.
        if (!focusState.a() && manager.isReady()) {
            manager.clearState()
        }
        manager.focused.value = focusState.a()
        if (hasFocus != focusState.b()) {
            hasFocus = focusState.b()
            if (focusState.b()) {
                launchKeyboardShow(false)
            } else {
                job?.cancel(null)
                job = null
            }
        }
    }

}

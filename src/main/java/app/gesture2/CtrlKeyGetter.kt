/*
 * Property reference whose get reports whether Ctrl is held on the native Android key event inside
 * a Compose KeyEvent.
 */
package app.gesture2

import androidx.compose.ui.input.key.KeyEvent
import kotlin.jvm.internal.PropertyReference1Impl

// 对 KeyEvent.isCtrlPressed 的属性引用
class CtrlKeyGetter(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    /**
     * The receiver must be a KeyEvent; any other value, null included, makes the cast throw.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as KeyEvent).nativeKeyEvent.isCtrlPressed
    }

    companion object {
        const val KIND: Int = 0

        /**
         * Runs once when the companion is first initialized, building a reference to isCtrlPressed
         * in KeyEvent_androidKt with the given signature and flags.
         */
        init {
            CtrlKeyGetter(
                Class.forName("androidx.compose.ui.input.key.KeyEvent_androidKt"),
                "isCtrlPressed",
                "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z",
                1
            )
        }
    }
}

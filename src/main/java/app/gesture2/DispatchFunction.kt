/*
 * Single-argument callback that routes drag events to PageViewModel according to kind. It casts
 * its argument to the type that each kind expects.
 */
package app.gesture2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import java.util.concurrent.CancellationException

// kind 0：拖动开始；kind 1：取消时的回调；其余：拖动中的位移
class DispatchFunction(private val owner: PageViewModel, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(o1: Any?) {
        when (kind) {
            0 -> {
                owner.onDown(o1 as Offset)
            }
            1 -> {
                // Any argument that is not a CancellationException, null included, is ignored.
                if (o1 is CancellationException) {
                    owner.onCancel()
                }
            }
            else -> {
                // The drag delta is taken from positionChange, and consuming the change marks it
                // as handled for other pointer handlers.
                val change = o1 as PointerInputChange
                owner.onClick(change.positionChange())
                change.consume()
            }
        }
    }
}

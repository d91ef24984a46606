/*
 * Writes one image-load or text-edit event into two state holders and may then forward it to
 * callback, with variant choosing how p1 is cast. SUCCESS expects a Success state and stores
 * "success" plus a short data-source tag. ERROR expects an Error state and stores "error" plus the
 * throwable message, which may be null. Every other variant treats p1 as a Z1.x_2 snapshot.
 */
package app.ui3

import coil3.compose.AsyncImagePainter
import coil3.decode.DataSource

/**
 * Image load state and text change callbacks that write into two mutable states.
 */
class ImageStateCallback(
    val callback: zb.c_2?,
    val loadingState: Q0.a0_2,
    val resultState: Q0.a0_2,
    val variant: Int,
) : zb.c_2 {

    companion object {
        const val SUCCESS = 0
        const val ERROR = 1
    }

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            SUCCESS -> {
                val state = p1 as AsyncImagePainter.State.Success
                loadingState.setValue("success")
                val source = when (state.result.dataSource) {
                    DataSource.MEMORY_CACHE -> "MEM"
                    DataSource.DISK -> "DSK"
                    DataSource.NETWORK -> "NET"
                    else -> Ib.p_2.p1(3, state.result.dataSource.name)
                }
                resultState.setValue(source)
                callback?.invoke(state)
                return kb.z_2.a
            }
            ERROR -> {
                val state = p1 as AsyncImagePainter.State.Error
                loadingState.setValue("error")
                val message = state.result.throwable.message
                resultState.setValue(message)
                callback?.invoke(state)
                return kb.z_2.a
            }
            else -> {
                val snapshot = p1 as Z1.x_2
                loadingState.setValue(snapshot)
                // The comparison runs before resultState is overwritten, so a snapshot whose text
                // equals the stored text is not forwarded.
                val unchanged = (resultState.getValue() as String?) == snapshot.a.b
                val text = snapshot.a
                resultState.setValue(text.b)
                // The callback only hears about text that actually changed.
                if (!unchanged) {
                    // The text variant needs a non-null callback here, while the other two
                    // variants skip forwarding when callback is null.
                    callback!!.invoke(text.b)
                }
                return kb.z_2.a
            }
        }
    }
}

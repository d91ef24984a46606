/*
 * Builds a Handler on the main looper whose messages are asynchronous where the platform allows,
 * and wraps it in ThemeTypography. mainLooperHandler is built once when the object initializes,
 * and any exception there leaves it null. createHandler picks a path by SDK level:
 * Handler.createAsync through reflection on P and above, and otherwise the hidden constructor with
 * the async flag.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandlers {
    @Volatile
    private var choreographer: Choreographer? = null

    private val mainLooperHandler: ThemeTypography? =
        runCatching {
            val handler = createHandler(Looper.getMainLooper())

            ThemeTypography(
                handler = handler,
            )
        }
            .getOrNull()

    // Builds an asynchronous Handler through reflection, falling back to a plain one.
    @Suppress("PrivateApi", "SoonBlockedPrivateApi")
    fun createHandler(looper: Looper): Handler {
        // Reflection failures on this path are not caught here and propagate to the caller.
        return if (Build.VERSION_CODES.P <= Build.VERSION.SDK_INT) {
            Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            try {
                val cls = Boolean::class.javaPrimitiveType
                Handler::class.java
                    .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, cls)
                    .newInstance(looper, null, true)
            } catch (helper: NoSuchMethodException) {
                // A plain Handler is the fallback; its messages are synchronous.
                Handler(looper)
            }
        }
    }

    const val defaultFlags: Int = 0
}

package app.config

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Shows a payment's result text as a short toast. The last argument is the decompiled lambda's
 * continuation; it is not used.
 */
class ResultDisplayTask(
    private val context: Context,
    private val result: String,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Toast.makeText needs a thread with a Looper, so this must run on the main thread; scope
        // is not used.
        Toast.makeText(context, result, Toast.LENGTH_SHORT).show()
    }
}

/*
 * Picks its effect by kind. Kind 0 launches display of the text and returns a DisposableEffect
 * holding the job. Kind 1 launches a TextIndexTask. Any other kind only builds a DisposableEffect.
 */
package app.ui3

import api.CoverPreviewDefaults
import app.comment.audio.TextIndexTask
import app.compat.SwitchHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NetworkStatusEffect(val scope: CoroutineScope, val text: String, val kind: Int) : (Any?) -> Any? {

    override fun invoke(opt: Any?): Any? {
        when (kind) {
            0 -> {
                val job = scope.launch { SwitchHolder.invokeWithFlags(CoverPreviewDefaults.previewSpec, text, 10) }
                return DisposableEffect(2, job, scope)
            }
            1 -> {
                // Kind 1 requires the argument to be an Int. It is passed with the text into the
                // launched task.
                val state = opt as Int
                scope.launch(block = TextIndexTask(text, state))
                return Unit
            }
            else -> return DisposableEffect(15, scope, text)
        }
    }
}

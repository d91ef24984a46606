/*
 * When run as a coroutine, passes the preview spec, the text and the value 10 to
 * SwitchHolder.invokeWithFlags.
 */
package app.ui3

import app.compat.SwitchHolder
import app.coroutines.CoroutineScope
import api.CoverPreviewDefaults

internal class TextDelayJob(val text: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        SwitchHolder.invokeWithFlags(CoverPreviewDefaults.previewSpec, this.text, 10)
    }
}

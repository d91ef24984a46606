/*
 * Supplies the callback that a Compose DisposableEffect runs. Each time it is invoked, it builds a
 * new ScopedLauncher from the captured scope, list and index and returns it as the effect's
 * result.
 */
package app.notifications

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlinx.coroutines.CoroutineScope

class DisposableListEffect(
    private val scope: CoroutineScope,
    private val list: List<*>,
    private val index: Int
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override operator fun invoke(
        disposableEffectScope: DisposableEffectScope
    ): DisposableEffectResult {
        // Indices outside 0..4 fall back to the last launcher variant.
        val result = ScopedLauncher(scope, list, if (index in 0..4) index else 5)
        return result
    }
}

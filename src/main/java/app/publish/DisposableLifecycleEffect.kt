/*
 * Builds a DisposableEffect body that adds a pause observer, tagged with kind, to the owner's
 * lifecycle and returns a handle holding owner, observer, listener and kind.
 */
package app.publish

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

class DisposableLifecycleEffect(
    private val kind: Int,
    private val lifecycleOwner: LifecycleOwner,
    private val listener: PlayerViewModel,
) {
    /**
     * scope is not read, and each call registers a fresh observer instance.
     */
    fun effect(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecyclePauseObserver(listener, kind)
        lifecycleOwner.lifecycle.addObserver(observer)
        return DisposableEffectHandle(
            lifecycleOwner = lifecycleOwner,
            observer = observer,
            listener = listener,
            kind = kind,
        )
    }
}

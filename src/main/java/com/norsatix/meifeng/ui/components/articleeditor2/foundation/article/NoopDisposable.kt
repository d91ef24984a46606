package com.norsatix.meifeng.ui.components.articleeditor2.foundation.article

import androidx.compose.runtime.DisposableEffectResult

/**
 * No-op [DisposableEffectResult] for when an observer should not do anything on disposal.
 */
class NoopDisposable : DisposableEffectResult {
    /**
     * Intentionally empty, so callers can always return a disposable.
     */
    override fun dispose() {
        // no-op
    }
}

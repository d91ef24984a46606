/*
 * This disposable effect result's dispose does nothing, for effects that need no cleanup.
 */
package com.norsatix.meifeng.ui.components.articleeditor.foundation.article

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposableEffectResult : DisposableEffectResult {
    override fun dispose() {}
}

/*
 * A disposal result whose dispose does nothing, for effects that need no cleanup.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.foundation.article

import androidx.compose.runtime.DisposableEffectResult

private class NoOpDispose : DisposableEffectResult {
    override fun dispose() = Unit
}

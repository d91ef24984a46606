/*
 * When the effect is disposed, this calls onBlur on the editor state, but only if the state still
 * reports focus.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.foundation.article

import androidx.compose.runtime.DisposableEffectResult

internal class BlurOnDispose(private val state: ArticleEditorState) : DisposableEffectResult {
    override fun dispose() {
        if (state.hasFocus) {
            state.onBlur()
        }
    }
}

/*
 * On dispose, it blurs the editor state through onBlur, but only while it still has focus.
 */
package com.norsatix.meifeng.ui.components.articleeditor.foundation.article

import androidx.compose.runtime.DisposableEffectResult

class FocusBlurOnDispose(private val state: ArticleEditorState) : DisposableEffectResult {
    override fun dispose() {
        if (state.hasFocus) onBlur(state)
    }
}

package com.norsatix.meifeng.ui.components.articleeditor2.foundation.article

import androidx.compose.runtime.DisposableEffectResult

/**
 * Effect that blurs the [ArticleEditorState] when the editor leaves the composition while focused.
 */
class FocusLossDisposable(private val state: ArticleEditorState) : DisposableEffectResult {
    /**
     * Runs when the effect leaves composition; blurs only if the state still holds focus, so an
     * unfocused editor is left untouched.
     */
    override fun dispose() {
        if (state.hasFocus) onBlur(state)
    }
}

/*
 * This disposable effect result hides the selection manager's toolbar when its effect leaves
 * composition or restarts with new keys.
 */
package com.norsatix.meifeng.ui.components.articleeditor.foundation.article

import androidx.compose.runtime.DisposableEffectResult

import com.norsatix.meifeng.ui.components.articleeditor.foundation.article.selection.SelectionManager

class HideSelectionToolbarOnDispose(
    private val manager: SelectionManager
) : DisposableEffectResult {
    override fun dispose() {
        manager.hideSelectionToolbar()
    }
}

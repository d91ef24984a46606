/*
 * Disposal result that hides the selection toolbar through the given manager once its effect is
 * disposed, whether because the effect's keys changed or it left the composition.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.foundation.article

import androidx.compose.runtime.DisposableEffectResult

import com.norsatix.meifeng.ui.components.articleeditor2.foundation.article.selection.SelectionManager

/**
 * [DisposableEffectResult] implementation to hide the selection toolbar.
 */
class SelectionToolbarDisposable(private val manager: SelectionManager) :
    DisposableEffectResult {
    override fun dispose() {
        manager.hideSelectionToolbar()
    }
}

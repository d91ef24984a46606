/*
 * When the effect is disposed, this hides the selection toolbar through the given selection
 * manager, without checking focus or selection state first.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.foundation.article

import androidx.compose.runtime.DisposableEffectResult

import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection.SelectionManager

internal class SelectionToolbarOnDispose(private val manager: SelectionManager) :
    DisposableEffectResult {
    override fun dispose() {
        manager.hideSelectionToolbar()
    }
}

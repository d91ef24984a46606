/*
 * Replaces the selection with the set addOrRemove returns for this draft's id. Assigning a new
 * value makes MutableState readers recompose.
 */
package com.norsatix.meifeng.ui.publish

import androidx.compose.runtime.MutableState
import com.norsatix.meifeng.data.entity.Draft

internal class ToggleDraftSelection(
    private val draft: Draft,
    private val selectedIdsState: MutableState<Set<Long>>
) : () -> Unit {
    override fun invoke() {
        selectedIdsState.value = selectedIdsState.value.addOrRemove(draft.id)
    }
}

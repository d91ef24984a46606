/*
 * Shows the select-all and delete buttons for the drafts list while edit mode is on. It also holds
 * the state changes those buttons make. The composable reads the edit flag and the selected-id
 * set, and the functions below write to the same MutableState holders, so each write recomposes
 * the row.
 */
package com.norsatix.meifeng.ui.publish

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.norsatix.meifeng.R

internal class DraftActionRow(
    private val editableState: MutableState<Boolean>,
    private val allIds: Set<Long>,
    private val selectedIdsState: MutableState<Set<Long>>,
    private val viewModel: DraftsViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Outside edit mode nothing is emitted.
        if (editableState.value) {
            androidx.compose.foundation.layout.Row(
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // When everything is already selected the button clears the selection, otherwise it selects all.
                if (selectedIdsState.value == allIds) {
                    // Set equality ignores order, so with allIds {1, 2} a selection built as {2,
                    // 1} still counts as all selected.
                    TextButton(onClick = { clearSelection(selectedIdsState) }) { Text(stringResource(R.string.draft_unselect_all)) }
                } else {
                    TextButton(onClick = { selectAll(allIds, selectedIdsState) }) { Text(stringResource(R.string.draft_select_all)) }
                }
                // Disabled on an empty selection, so this button never passes an empty set to
                // deleteDrafts.
                TextButton(
                    onClick = { deleteSelected(viewModel, editableState, selectedIdsState) },
                    enabled = selectedIdsState.value.isNotEmpty()
                ) { Text(stringResource(R.string.draft_delete)) }
            }
        }
    }
}

internal fun clearSelection(selectedIdsState: MutableState<Set<Long>>) {
    selectedIdsState.value = emptySet()
}

internal fun selectAll(allIds: Set<Long>, selectedIdsState: MutableState<Set<Long>>) {
    selectedIdsState.value = allIds
}

/**
 * Deletes the selected drafts, then clears the selection and leaves edit mode.
 */
internal fun deleteSelected(
    viewModel: DraftsViewModel,
    editableState: MutableState<Boolean>,
    selectedIdsState: MutableState<Set<Long>>
) {
    // The selection is read here, before the next line clears it.
    viewModel.deleteDrafts(selectedIdsState.value)
    selectedIdsState.value = emptySet()
    // Turning edit mode off makes the row emit nothing on the next composition.
    editableState.value = false
}

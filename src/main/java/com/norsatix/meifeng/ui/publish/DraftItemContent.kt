package com.norsatix.meifeng.ui.publish

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowForwardIos
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.norsatix.meifeng.R
import com.norsatix.meifeng.data.entity.Draft

/**
 * The drafts list row at an index: a tap opens the draft, or in edit mode toggles its selection
 * mark.
 */
internal fun DraftItemContent(
    drafts: List<Draft>,
    selectedIdsState: MutableState<Set<Long>>,
    editableState: MutableState<Boolean>,
    navController: NavHostController,
    context: Context
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val draft = drafts[index]
    DraftsListItem(draft, LoadPathData(draft, context), OnPublishList.CLICK, DraftItemClick(draft, navController, editableState, selectedIdsState)) {
        // While editing, the mark shows the selection dots; otherwise it is the arrow for opening
        // the draft.
        if (editableState.value) {
            // Selection is kept by draft id, not by index, so it stays with the draft if the list
            // order changes.
            val isSelect = selectedIdsState.value.contains(draft.id)
            // Unspecified tint keeps the drawable's own colours instead of the content colour.
            Icon(
                modifier = Modifier.size(16.dp),
                painter = painterResource(if (isSelect) R.drawable.all_select_point else R.drawable.all_unselect_point),
                contentDescription = stringResource(if (isSelect) R.string.selected else R.string.unchecked),
                tint = Color.Unspecified
            )
        } else {
            // The arrow flips with layout direction, being auto-mirrored.
            Icon(imageVector = Icons.AutoMirrored.Rounded.ArrowForwardIos, contentDescription = stringResource(R.string.modify_draft))
        }
    }
}

/*
 * Opens a draft's editor on tap, or changes its selection while edit mode is on.
 */
package com.norsatix.meifeng.ui.publish

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.norsatix.meifeng.data.entity.Draft

internal class DraftItemClick(
    private val draft: Draft,
    private val navController: NavHostController,
    private val editableState: MutableState<Boolean>,
    private val selectedIdsState: MutableState<Set<Long>>
) : () -> Unit {
    override fun invoke() {
        if (!editableState.value) {
            // Only the exact type "Video" picks the video route: draft 7 of that type goes to
            // publish/video?draftId=7, and any other type goes to the article route.
            val route = if (draft.type == "Video") "publish/video?draftId=${draft.id}" else "publish/article?draftId=${draft.id}"
            navController.navigate(route)
        } else {
            selectedIdsState.value = selectedIdsState.value.addOrRemove(draft.id)
        }
    }
}

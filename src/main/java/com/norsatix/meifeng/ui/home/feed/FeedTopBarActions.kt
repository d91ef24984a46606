/*
 * Adds an add-icon button to a top bar, with a dropdown that offers publish-video, publish-article
 * and feedback entries. Clicking the icon sets both shared flags, visible and expanded, to true.
 * Each entry runs its action and then clears expanded, and dismissing the menu clears it too. The
 * caller's RowScope is taken so this can be invoked from a top bar actions slot.
 */
package com.norsatix.meifeng.ui.home.feed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddCircleOutline
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.norsatix.meifeng.R

class FeedTopBarActions(
    private val visible: MutableState<Boolean>,
    private val expanded: MutableState<Boolean>,
    private val onPublishVideoClick: () -> Unit,
    private val onPublishArticleClick: () -> Unit,
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        with(scope) {
            IconButton(onClick = {
                visible.value = true
                expanded.value = true
            }) {
                Icon(
                    imageVector = Icons.Outlined.AddCircleOutline,
                    contentDescription = stringResource(id = R.string.interaction_add),
                )
                // The menu sits inside the button content so it anchors to the icon. It shows or
                // hides as expanded.value changes on recomposition.
                DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                    // The action runs before expanded is cleared, so the callback fires even
                    // though the menu is closing.
                    DropdownMenuItem(
                        text = { Text(text = "发布视频") },
                        onClick = {
                            onPublishVideoClick()
                            expanded.value = false
                        })
                    Divider()
                    DropdownMenuItem(
                        text = { Text(text = "发布文章") },
                        onClick = { onPublishArticleClick(); expanded.value = false }
                    )
                    Divider()
                    // This navigates by the route string "feedback", so the nav graph needs a
                    // destination with that route or navigate throws.
                    DropdownMenuItem(
                        text = { Text(text = "反馈") },
                        onClick = { navController.navigate("feedback"); expanded.value = false })
                }
            }
        }
    }
}

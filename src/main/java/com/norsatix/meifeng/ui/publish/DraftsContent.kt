/*
 * Renders the body of the drafts screen: a lazy list of drafts when there are any, otherwise an
 * empty-state tip with two text buttons whose click handlers come from NavigateToVideo and
 * NavigateToArticle. The caller-owned editable flag picks between two list modes. In edit mode,
 * tapping a row toggles its id in the caller-owned selectedIds set, and the row's trailing icon
 * shows whether that id is selected. Outside edit mode, row clicks use the handler built by
 * DraftItemClick, which is given the same two states. Because both are MutableState read during
 * composition, writing either one recomposes the list.
 */
package com.norsatix.meifeng.ui.publish

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowForwardIos
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.norsatix.meifeng.R
import com.norsatix.meifeng.data.entity.Draft

/** 草稿箱内容区 */
@Composable
internal fun DraftsContent(
    drafts: List<Draft>?,
    selectedIds: MutableState<Set<Long>>,
    editable: MutableState<Boolean>,
    navController: NavHostController,
    context: Context,
    pad: PaddingValues
) {
    // A null list and an empty list both fall through to the empty-state branch; inside this
    // branch drafts is smart-cast to non-null.
    if (!drafts.isNullOrEmpty()) {
        // The screen padding pad is applied first, then 16dp on each side, while contentPadding
        // adds 10dp inside the scrollable area around the items.
        LazyColumn(
            modifier = Modifier
                .padding(pad)
                .padding(horizontal = 16.dp)
                .fillMaxSize(),
            contentPadding = PaddingValues(10.dp),
        ) {
            // 可编辑状态点选图标
            if (editable.value) {
                // Each item is keyed by draft.id, and LazyColumn rejects duplicate keys, so ids in
                // drafts must be unique.
                drafts.forEach { draft ->
                    item(key = draft.id) {
                        // Membership is read here and captured by the click lambda and the icon,
                        // so both reflect the selection at this composition and are recomputed
                        // after the set changes.
                        val isSelect = selectedIds.value.contains(draft.id)
                        DraftsListItem(
                            draft,
                            LoadPathData(draft, context),
                            OnPublishList.CLICK,
                            {
                                // A new set is assigned instead of changing the old one, which is
                                // what notifies the state; with {3, 5} selected, tapping draft 5
                                // gives {3} and tapping draft 7 gives {3, 5, 7}.
                                selectedIds.value =
                                    if (isSelect) selectedIds.value.minus(draft.id)
                                    else selectedIds.value.plus(draft.id)
                            }
                        ) {
                            // This trailing slot shows the selection mark; Color.Unspecified
                            // leaves the drawable's own colours untinted.
                            Icon(
                                modifier = Modifier.size(16.dp),
                                painter = painterResource(
                                    if (isSelect) {
                                        R.drawable.all_select_point
                                    } else {
                                        R.drawable.all_unselect_point
                                    }
                                ),
                                contentDescription = if (isSelect) {
                                    // The description follows the same isSelect as the drawable,
                                    // so accessibility text always matches the picture.
                                    stringResource(R.string.selected)
                                } else {
                                    stringResource(R.string.unchecked)
                                },
                                tint = Color.Unspecified
                            )
                        }

                    }
                }
            } else {
                // Outside edit mode each row shows a forward arrow instead of a selection mark,
                // and a click opens the draft.
                drafts.forEach { draft ->
                    item(key = draft.id) {
                        // The same row composable is reused, and only the click handler and
                        // trailing icon differ from edit mode.
                        DraftsListItem(
                            draft,
                            LoadPathData(draft, context),
                            OnPublishList.CLICK,
                            DraftItemClick(draft, navController, editable, selectedIds)
                        ) {
                            Icon(
                                modifier = Modifier.padding(horizontal = 10.dp),
                                imageVector = Icons.AutoMirrored.Rounded.ArrowForwardIos,
                                contentDescription = stringResource(R.string.modify_draft)
                            )
                        }

                    }
                }
            }
        }
    } else {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // align(Alignment.Center) centres this column within the Box, overriding the Box's
            // TopStart default for this child.
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 空数据提示
                Text(stringResource(R.string.draft_empty_tip))
                // 按钮1：去新建视频
                TextButton(onClick = NavigateToVideo(navController)) {
                    Text(
                        text = stringResource(R.string.draft_empty_create_video),
                        fontWeight = FontWeight.Bold,
                        color = MaterialTheme.colorScheme.primary
                    )
                }
                // 按钮2：去新建图文
                TextButton(onClick = NavigateToArticle(navController)) {
                    Text(
                        text = stringResource(R.string.draft_empty_create_imagetext),
                        fontWeight = FontWeight.Bold,
                        color = MaterialTheme.colorScheme.primary
                    )
                }
            }
        }
    }
}

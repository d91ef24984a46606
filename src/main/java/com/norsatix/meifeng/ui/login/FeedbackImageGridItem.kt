/*
 * Draws one cell of a feedback image grid as a 90dp cropped image. The cell index picks the
 * (order, file tag) pair from items, and the image is loaded from that pair, the feedback's id and
 * the FeedbackImages file type. Tapping the cell runs FeedbackImageFullScreenAction, which writes
 * the shared full-screen flag and pager state. The index must be valid for items, or the lookup
 * throws.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.norsatix.meifeng.data.entity.Feedback
import com.norsatix.meifeng.ui.components.MeiFengImage
import com.norsatix.meifeng.ui.home.me.FileType

class FeedbackImageGridItem(private val items:List<Pair<Int,String>>,
    private val feedback:Feedback,
    private val modifier:Modifier,
    private val isFullScreen:MutableState<Boolean>,
    private val pagerState:MutableState<PagerState>) :@Composable (LazyGridItemScope,Int)-> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // The first value of each pair is the image's order and the second its file tag.
        val (ord, fileTag) = items[index]
        // The click action is remembered with the flag, the pager holder and the index as keys. It
        // is rebuilt only when one of these changes, so a tap on cell 2 always opens the pager at
        // page 2.
        MeiFengImage(
            id = feedback.id, fileTag = fileTag, type = FileType.FeedbackImages.name, ord = ord, modifier = modifier.size(90.dp)
                .clickable(onClick = remember(isFullScreen,pagerState,index){ FeedbackImageFullScreenAction(index, isFullScreen, pagerState)}),
            contentScale = ContentScale.Crop,
        )
    }
}

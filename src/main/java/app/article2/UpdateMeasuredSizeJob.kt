/*
 * Saves the list's first visible position in the view model, or restores a saved one when the list
 * sits at (0, 0), is not scrolling and the saved index is above 0; a saved (12, 40) then scrolls
 * to item 12 at offset 40.
 */
package app.article2

import androidx.compose.foundation.lazy.LazyListState
import app.contentdetail.ContentDetailViewModel
import kotlinx.coroutines.CoroutineScope

class UpdateMeasuredSizeJob(
    val listState: LazyListState,
    val viewModel: ContentDetailViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val current = Pair(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset)
        val saved = viewModel.scrollPosition
        if (current == Pair(0, 0) && saved.first > 0 && !listState.isScrollInProgress) {
            // 列表位于顶部时恢复保存的滚动位置
            listState.scrollToItem(saved.first, saved.second)
            // Returning here stops the saved position from being overwritten with (0, 0).
            return
        }
        viewModel.scrollPosition = current
    }
}

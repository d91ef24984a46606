/*
 * Maps list scroll to an opacity between 0 and 1 that ramps in while the second item scrolls past.
 */
package com.norsatix.meifeng.ui.home.me.userspace

import androidx.compose.foundation.lazy.LazyListState

class UserSpaceScrollAlpha(private val columnState: LazyListState) : () -> Float {
    override fun invoke(): Float {
        return when (columnState.firstVisibleItemIndex) {
            0 -> 0f
            // The divisor is the size of the first visible item, which is item 1 here: an offset
            // of 60 on a 240px item gives 0.25.
            1 -> columnState.firstVisibleItemScrollOffset * 1f / columnState.layoutInfo.visibleItemsInfo[0].size
            else -> 1f
        }
    }
}

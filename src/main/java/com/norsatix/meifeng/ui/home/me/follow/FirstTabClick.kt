/*
 * A click callback that launches a coroutine in the given scope to jump the pager to page 0;
 * invoke returns without waiting for it.
 */
package com.norsatix.meifeng.ui.home.me.follow

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FirstTabClick(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            scrollToFirstPage(pagerState)
        }
    }
}

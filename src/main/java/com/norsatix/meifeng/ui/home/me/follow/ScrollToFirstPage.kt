/*
 * Jumps the pager straight to page 0, suspending until the scroll is done.
 */
package com.norsatix.meifeng.ui.home.me.follow

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToFirstPage(pagerState: PagerState) = pagerState.scrollToPage(0)

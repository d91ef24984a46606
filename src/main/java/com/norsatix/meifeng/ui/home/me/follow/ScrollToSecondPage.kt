/*
 * Jumps the pager straight to page 1, suspending until the scroll is done.
 */
package com.norsatix.meifeng.ui.home.me.follow

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToSecondPage(pagerState: PagerState) = pagerState.scrollToPage(1)

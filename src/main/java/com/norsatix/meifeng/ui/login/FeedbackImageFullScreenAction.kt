package com.norsatix.meifeng.ui.login

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

/**
 * Turns full-screen on and opens a new pager, with the old pager's page count, at the tapped
 * image's index.
 */
class FeedbackImageFullScreenAction(private val index:Int,private val isFullScreen:MutableState<Boolean>, private val pagerState:MutableState<PagerState>) : ()->Unit {
    override fun invoke() {
        isFullScreen.value = true
        val pageCount = pagerState.value.pageCount
        pagerState.value = PagerState(index) { pageCount }
    }
}

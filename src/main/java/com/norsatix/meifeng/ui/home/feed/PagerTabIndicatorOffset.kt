package com.norsatix.meifeng.ui.home.feed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabPosition
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.lerp
import kotlin.math.absoluteValue

/**
 * Places a tab row indicator under the pager's current tab and slides and resizes it toward the
 * neighbouring tab as far as the pager has scrolled there.
 */
fun Modifier.pagerTabIndicatorOffset(
    pagerState: PagerState,
    tabPositions: List<TabPosition>,
): Modifier {
    // No tab for the current page, for example before the tabs are measured, leaves the modifier
    // unchanged.
    val current = tabPositions.getOrNull(pagerState.currentPage) ?: return this
    val fraction = pagerState.currentPageOffsetFraction
    // A negative fraction means the pager is moving to the previous page. At the first or last tab
    // there is no neighbour, so the indicator stays put. Example: fraction 0.25 puts it a quarter
    // of the way to the next tab.
    val next = tabPositions.getOrNull(pagerState.currentPage + if (fraction < 0) -1 else 1) ?: current
    return fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = lerp(current.left, next.left, fraction.absoluteValue))
        .width(lerp(current.width, next.width, fraction.absoluteValue))
}

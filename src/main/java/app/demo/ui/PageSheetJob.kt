/*
 * Suspend job that scrolls the pager state to the page numbered count.
 */
package app.demo.ui

import app.pager.PagerState

class PageSheetJob(val dialog: PagerState, val count: Int) {
    suspend fun run() {
        PagerState.scrollToPage(dialog, count)
    }
}

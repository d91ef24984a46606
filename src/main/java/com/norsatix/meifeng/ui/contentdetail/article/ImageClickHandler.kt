/*
 * Handles an image tap given as a Pair. It turns full screen on, then passes the Int and the
 * nullable String to their setters, in that order.
 */
package com.norsatix.meifeng.ui.contentdetail.article

internal class ImageClickHandler(
    private val isFullScreenSet: (Boolean) -> Unit,
    private val imageClickSet: (Int) -> Unit,
    private val fileTagSet: (String?) -> Unit
) : (Pair<Int, String?>) -> Unit {
    override fun invoke(it: Pair<Int, String?>) {
        isFullScreenSet(true)
        imageClickSet(it.first)
        fileTagSet(it.second)
    }

}

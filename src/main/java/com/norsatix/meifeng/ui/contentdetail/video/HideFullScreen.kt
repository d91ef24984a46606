/*
 * Callback that leaves full screen by passing false to the setter.
 */
package com.norsatix.meifeng.ui.contentdetail.video

internal class HideFullScreen(
    private val isFullScreenSet: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        isFullScreenSet(false)
    }
}

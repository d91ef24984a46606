/*
 * Calls the supplied callback with false when its effect is disposed.
 */
package com.norsatix.meifeng.ui.home.feed

import androidx.compose.runtime.DisposableEffectResult

class FeedOnDispose(
    private val enable: (Boolean) -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        enable(false)
    }
}

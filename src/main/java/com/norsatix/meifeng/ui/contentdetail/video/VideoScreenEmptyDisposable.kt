/*
 * A DisposableEffectResult whose dispose does nothing, for effects that need no cleanup.
 */
package com.norsatix.meifeng.ui.contentdetail.video

import androidx.compose.runtime.DisposableEffectResult

class VideoScreenEmptyDisposable : DisposableEffectResult {
    override fun dispose() {

    }
}

package com.norsatix.meifeng.ui.publish

import android.content.Context
import android.view.ViewGroup

import androidx.media3.ui.PlayerView

/**
 * Always returns the same PlayerView instance, whatever context is passed.
 */
class PublishVideoPlayerViewFactory(private val playerView: PlayerView) : (Context) -> PlayerView {
    override fun invoke(context: Context): PlayerView {
        // Detach from a previous parent before the view is attached again
        return playerView.apply {
            (parent as? ViewGroup)?.removeView(playerView)
        }
    }
}

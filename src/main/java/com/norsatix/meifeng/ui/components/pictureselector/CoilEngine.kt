package com.norsatix.meifeng.ui.components.pictureselector

import android.content.Context
import android.widget.ImageView
import coil.load
import com.luck.picture.lib.engine.ImageEngine

/**
 * The picture selector's image engine: loads its previews, album covers and grid thumbnails with
 * Coil. Coil has no pause, so pausing and resuming requests do nothing.
 */
class CoilEngine : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    /**
     * The decoded image is bounded by the picker's maxWidth and maxHeight, in pixels.
     */
    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        imageView.load(url) { size(maxWidth, maxHeight) }
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        // Covers and grid cells decode at a fixed 180 and 200 pixels square, whatever size the
        // ImageView has.
        imageView.load(url) { size(180, 180) }
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url) { size(200, 200) }
    }

    override fun pauseRequests(context: Context) {
    }

    override fun resumeRequests(context: Context) {
    }
}

/*
 * Glide target that passes a loaded bitmap to a uCrop image-engine callback, and passes null to
 * the same callback when the load is cleared.
 */
package com.norsatix.meifeng.ui.publish

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.yalantis.ucrop.UCropImageEngine

class PublishVideoCropLoadTarget(private val call: UCropImageEngine.OnCallbackListener<Bitmap>) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        call.onCall(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        call.onCall(null)
    }
}

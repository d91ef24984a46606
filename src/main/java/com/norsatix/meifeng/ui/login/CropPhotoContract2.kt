/*
 * Turns a pair of URIs into a crop intent, with the first URI as the image to read and the second
 * as the destination. It maps the returned intent back to a URI. Read and write URI grants are
 * added so the crop activity can use both locations. No synchronous result is offered, so
 * launching always starts the activity.
 */
package com.norsatix.meifeng.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

/**
 * ActivityResultContract to crop an image with the system crop activity
 */
internal class CropPhotoContract2 : ActivityResultContract<Pair<Uri, Uri>, Uri?>() {
    /**
     * The extras ask for a square 1:1 crop scaled to 1368 by 1368 and saved as JPEG at the output
     * URI. Because return-data is false, the image is written there rather than sent back as
     * bitmap data.
     */
    override fun createIntent(context: Context, input: Pair<Uri, Uri>): Intent =
        Intent("com.android.camera.action.CROP").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setDataAndType(input.first, "image/*")
            .putExtra("outputX", 1368)
            .putExtra("outputY", 1368)
            .putExtra("aspectX", 1)
            .putExtra("aspectY", 1)
            .putExtra("scale", true)
            .putExtra("crop", true)
            .putExtra("return-data", false)
            .putExtra("noFaceDetection", true)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            .putExtra(MediaStore.EXTRA_OUTPUT, input.second)
            .putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())

    override fun getSynchronousResult(
        context: Context,
        input: Pair<Uri, Uri>
    ): SynchronousResult<Uri?>? = null

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        var result: Uri? = null
        intent?.let{
            // The result is the returned intent's action string parsed as a URI. It stays null on
            // a non-OK result code, a missing intent or a missing action.
            if(resultCode == Activity.RESULT_OK) result = it.action?.let { action -> Uri.parse(action) }
        }
        return result
    }
}

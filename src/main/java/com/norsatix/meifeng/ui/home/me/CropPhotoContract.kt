/*
 * Launches the system crop action on an image and reports whether it finished with RESULT_OK. The
 * input pair holds the source image first and the destination URI second. createIntent asks for a
 * square 1368 by 1368 JPEG to be written to that destination instead of being returned inline, so
 * callers read the result from the URI they passed in.
 */
package com.norsatix.meifeng.ui.home.me

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

class CropPhotoContract : ActivityResultContract<Pair<Uri, Uri>, Boolean>() {

    private var output: CropOutput? = null

    override fun createIntent(context: Context, input: Pair<Uri, Uri>): Intent {
        // Read permission covers the source in input.first and write permission covers the
        // destination in input.second. With return-data set to false, the cropper is asked to
        // write to EXTRA_OUTPUT and not to put the bitmap in the result intent.
        return Intent("com.android.camera.action.CROP").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setDataAndType(input.first, "image/*")
            .putExtra("outputX", 1368)
            .putExtra("outputY", 1368)
            .putExtra("aspectX", 1)
            .putExtra("aspectY", 1)
            .putExtra("scale", true)
            .putExtra("crop", true)
            .putExtra("return-data", false)
            .putExtra("noFaceDetection", true)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION).putExtra(MediaStore.EXTRA_OUTPUT, input.second)
            .putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())

    }

    data class CropOutput(
        val uri: Uri,
        val fileName: String,
    ) {
        override fun toString(): String {
            return "{ uri: $uri, fileName: $fileName }"
        }
    }

    companion object {
        private const val TAG = "CropPhotoContract"
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        val uri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent?.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)
        else intent?.getParcelableExtra(MediaStore.EXTRA_OUTPUT)
        // The result comes from resultCode alone, so a cancelled crop yields false.
        return  resultCode == Activity.RESULT_OK
    }

    /**
     * The base implementation returns null, so the crop activity is always launched.
     */
    override fun getSynchronousResult(context: Context, input: Pair<Uri, Uri>): SynchronousResult<Boolean>? {
        return super.getSynchronousResult(context, input)
    }
}

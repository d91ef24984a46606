/*
 * Activity-result contract that sends an image to a system crop activity; the first Uri is the
 * source and the second is the destination for the cropped JPEG. On RESULT_OK the result intent's
 * action string is parsed as the output Uri, and any other result code yields null.
 */
package com.norsatix.meifeng.ui.publish

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

import androidx.activity.result.contract.ActivityResultContract

class CoverCropContract : ActivityResultContract<Pair<Uri, Uri>, Uri?>() {
    //裁剪
    override fun createIntent(context: Context, input: Pair<Uri, Uri>): Intent {
        val intent = Intent("com.android.camera.action.CROP")
        intent.addFlags(FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(input.first, "image/*")
        //输出图片大小
        intent.putExtra("outputX", 1100)
        intent.putExtra("outputY", 800)
        // The aspect values equal the output size, so the crop box keeps an 1100:800 (11:8) ratio.
        intent.putExtra("aspectX", 1100)
        intent.putExtra("aspectY", 800)
        intent.putExtra("cropped-rect",true)
        //不进行缩放
        intent.putExtra("circleCrop", false)
        intent.putExtra("scale", false)
        intent.putExtra("crop", "true")
        //不回调数据
        intent.putExtra("return-data", false)
        intent.putExtra("noFaceDetection", true)
        intent.addFlags(FLAG_GRANT_WRITE_URI_PERMISSION)
        //指定输出路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, input.second)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        return if (resultCode == Activity.RESULT_OK)
            // A missing intent or action also yields null.
            intent?.action?.let { Uri.parse(it) }
        else
            null
    }

    /**
     * Returning null gives no immediate result, so the crop activity is always launched.
     */
    override fun getSynchronousResult(context: Context, input: Pair<Uri, Uri>): SynchronousResult<Uri?>? {
        return null
    }
}

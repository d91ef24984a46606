/*
 * Loads images with Glide and opens uCrop crop screens, with each instance's behaviour chosen by
 * the integer passed to its constructor. The companion holds instances built with 0 and 1, and the
 * crop method creates further instances with 2 or 4 and hands them to the crop request it builds.
 * Most Glide calls first check the context through Fc.g.e or isValidContext and do nothing if the
 * check fails. The pause and resume methods form a pair that stops and restarts Glide requests for
 * a context.
 */
package app.ui3

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import api.CoverPreviewDefaults
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.UCropMultipleActivity
import java.util.ArrayList
import java.util.Arrays

class ImageLoader2(private val _pluginId: Int) :

    ba.k, O7.a_2, O7.b_2 {
        companion object {
            val glideLoader = ImageLoader2(0)
            val cropLauncher = ImageLoader2(1)
        }

    /**
     * Ids 2, 4 and every other id except 6 load at 180x180 after isValidContext passes; id 6 loads
     * at the image's own size and checks Fc.g.e instead.
     */
    override fun a(context: Context, url: String, imageView: ImageView) {
        when (_pluginId) {
            2 -> {
                if (isValidContext(context)) {
                    Glide.with(context).load(url).override(180, 180).into(imageView)
                }
                return
            }
            4 -> {
                if (isValidContext(context)) {
                    Glide.with(context).load(url).override(180, 180).into(imageView)
                }
                return
            }
            6 -> {
                if (Fc.g.e(context)) {
                    Glide.with(context).load(url).into(imageView)
                }
                return
            }
            else -> {
                if (isValidContext(context)) {
                    Glide.with(context).load(url).override(180, 180).into(imageView)
                }
                return
            }
        }
    }

    /**
     * Stops queued Glide requests for this context until the resume method below is called.
     */
    override fun b(context: Context) {
        if (!Fc.g.e(context)) return
        Glide.with(context).pauseRequests()
    }

    /**
     * Decodes the uri into a bitmap no larger than maxWidth by maxHeight and delivers it to
     * callback; the second argument to BitmapCallbackTarget is 0 for id 2, 1 for id 4 and 2 for
     * any other id.
     */
    override fun c(
        context: Context,
        uri: Uri?,
        maxWidth: Int,
        maxHeight: Int,
        callback: I5.e_2<Bitmap>?,
    ) {
        when (_pluginId) {
            2 -> {
                Glide.with(context).asBitmap().load(uri).override(maxWidth, maxHeight)
                    .into(BitmapCallbackTarget(callback, 0))
            }
            4 -> {
                Glide.with(context).asBitmap().load(uri).override(maxWidth, maxHeight)
                    .into(BitmapCallbackTarget(callback, 1))
            }
            else -> {
                Glide.with(context).asBitmap().load(uri).override(maxWidth, maxHeight)
                    .into(BitmapCallbackTarget(callback, 2))
            }
        }
    }

    /**
     * Restarts requests stopped by the pause method above.
     */
    override fun d(context: Context) {
        if (!Fc.g.e(context)) return
        Glide.with(context).resumeRequests()
    }

    /**
     * Id 3 opens a fixed 1:1 crop with a circular dimmed layer; every other id takes its aspect
     * ratio from CoverPreviewDefaults.cropAspectSize through h2.h_2.b and h2.h_2.a and uses no
     * circle layer.
     */
    override fun e(
        fragment: K7.e_2,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>?,
    ) {
        when (_pluginId) {
            3 -> {
                val aspectRatios = arrayOf(
                    ea.a_2(
                        null as String?,
                        1.0f,
                        1.0f,
                    ),
                )
                // The default selection index is 0, so the options list must hold at least one
                // entry; with the single ratio built above the size is 1 and the check passes.
                if (aspectRatios.size <= 0) {
                    throw IllegalArgumentException(
                        "Index [selectedByDefault = 0] (0-based) cannot be higher or equal than aspect ratio options count [count = " +
                            aspectRatios.size + "].",
                    )
                }
                // Options are gathered in a separate Bundle and merged into the request's own
                // Bundle, so keys set here replace any the builder already put under the same
                // name.
                val self = Bundle().apply {
                    putInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0)
                    putParcelableArrayList(
                        "com.yalantis.ucrop.AspectRatioOptions",
                        ArrayList(Arrays.asList(*aspectRatios)),
                    )
                    putIntArray("com.yalantis.ucrop.AllowedGestures", intArrayOf(1, 0, 1))
                    putBoolean("com.yalantis.ucrop.CircleDimmedLayer", true)
                    putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name)
                    putBoolean("com.yalantis.ucrop.HideBottomControls", true)
                }
                // The request built from source, destination and data source keeps its Intent in b
                // and its options Bundle in c; both are read back below.
                val cropIntent = Q0.d0_2.N(srcUri, destinationUri, dataSource)
                (cropIntent.c as Bundle).putAll(self)
                // The request receives an instance with id 2, whose branches in a and c load at
                // 180x180 and report with callback code 0.
                cropIntent.T(ImageLoader2(2))
                val from = fragment.O()
                val intent = cropIntent.b as Intent
                val options = cropIntent.c as Bundle
                val totalDataSource = options.getStringArrayList("com.yalantis.ucrop.CropTotalDataSource")
                // More than one entry in CropTotalDataSource selects the multi-image crop screen;
                // a missing list or a single entry selects the single-image one.
                if (totalDataSource != null && totalDataSource.size > 1) {
                    intent.setClass(from, UCropMultipleActivity::class.java)
                } else {
                    intent.setClass(from, UCropActivity::class.java)
                }
                intent.putExtras(options)
                // Request code 69 is returned with the crop result to this fragment's
                // onActivityResult, where it identifies the crop.
                fragment.startActivityForResult(intent, 69)
                return
            }
            else -> {
                val aspectSize = CoverPreviewDefaults.cropAspectSize
                val aspectRatios = arrayOf(
                    ea.a_2(
                        null as String?,
                        h2.h_2.b(aspectSize),
                        h2.h_2.a(aspectSize),
                    ),
                )
                if (aspectRatios.size <= 0) {
                    throw IllegalArgumentException(
                        "Index [selectedByDefault = 0] (0-based) cannot be higher or equal than aspect ratio options count [count = " +
                            aspectRatios.size + "].",
                    )
                }
                // Same options as the square crop except that no circle dimmed layer is set.
                val self = Bundle().apply {
                    putInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0)
                    putParcelableArrayList(
                        "com.yalantis.ucrop.AspectRatioOptions",
                        ArrayList(Arrays.asList(*aspectRatios)),
                    )
                    putIntArray("com.yalantis.ucrop.AllowedGestures", intArrayOf(1, 0, 1))
                    putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name)
                    putBoolean("com.yalantis.ucrop.HideBottomControls", true)
                }
                val cropIntent = Q0.d0_2.N(srcUri, destinationUri, dataSource)
                (cropIntent.c as Bundle).putAll(self)
                // Id 4 here, so images loaded for this crop use id 4's branches in a and c, which
                // report with callback code 1.
                cropIntent.T(ImageLoader2(4))
                val from2 = fragment.O()
                val intent2 = cropIntent.b as Intent
                val options2 = cropIntent.c as Bundle
                val totalDataSource2 = options2.getStringArrayList("com.yalantis.ucrop.CropTotalDataSource")
                if (totalDataSource2 != null && totalDataSource2.size > 1) {
                    intent2.setClass(from2, UCropMultipleActivity::class.java)
                } else {
                    intent2.setClass(from2, UCropActivity::class.java)
                }
                intent2.putExtras(options2)
                fragment.startActivityForResult(intent2, 69)
                return
            }
        }
    }

    /**
     * Requests 180x180, and sizeMultiplier 0.5 halves that to 90x90 before the center crop and the
     * n6.z_2 transformation are applied.
     */
    override fun f(context: Context, url: String, imageView: ImageView) {
        if (!Fc.g.e(context)) return
        Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
            .transform(CenterCrop(), n6.z_2())
            .into(imageView)
    }

    /**
     * Same guard as the other loaders, but the caller chooses the target size.
     */
    override fun g(context: Context, imageView: ImageView, url: String, width: Int, height: Int) {
        if (!Fc.g.e(context)) return
        Glide.with(context).load(url).override(width, height).into(imageView)
    }

    /**
     * Fixed 200x200 target, center-cropped to fill it.
     */
    override fun h(context: Context, url: String, imageView: ImageView) {
        if (!Fc.g.e(context)) return
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }
}

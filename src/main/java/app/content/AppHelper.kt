/*
 * Bundles many unrelated interface implementations in one stateless class: an OAID lookup through
 * a reflectively resolved getter, path helpers that parse text through a buffer, a gradient
 * factory, and conversion of a captured camera packet into a Bitmap. Most overrides ignore their
 * arguments and return 0, null or nothing. A successful decode closes the camera image inside the
 * packet, so the packet cannot be decoded again.
 */
package app.content

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.util.Log
import androidx.camera.core.ImageProcessingUtil
import app.animation.FloatSpec
import app.animation.TimedFloatSpec
import app.camera.CameraImage
import app.camera.ImageCaptureError
import app.camera.ImagePacket
import app.camera.ImageUtils
import app.camera.RgbImageReader
import app.events.ChangeListener
import app.events.ListenerHolder
import app.factory.ValueConsumer
import app.files.FileHandle
import app.graphics.GradientBrush
import app.identifier.IdentifierManager
import app.io.FilePath
import app.io.TextBuffer
import app.paths.PathParser
import app.scroll.ScrollFeedback
import app.settings.Clearable
import app.settings.OptionStore
import app.storage.FileMetadata
import app.ui6.ContextKey
import java.io.File
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.file.Path

class AppHelper : ContextKey, OptionStore, ListenerHolder, FloatSpec, ScrollFeedback, TimedFloatSpec, Clearable,
    ValueConsumer {
    override val defaultFloat = 0f
    override fun getOaid(context: Context?): String? {
        // A null context returns null before any reflection is attempted.
        if (context == null) {
            return null
        }
        // Both the provider class and the provider instance must have been resolved, otherwise no
        // OAID can be read and null is returned.
        if (IdentifierManager.idProviderClass == null || IdentifierManager.idProvider == null) {
            return null
        }
        // Call the reflectively resolved OAID getter on the provider instance
        val getOaidMethod: Method? = IdentifierManager.getOaidMethod
        val idProvider = IdentifierManager.idProvider
        // The getter is only invoked when both locals are non-null, and a null result falls
        // through to the final null.
        if (idProvider != null && getOaidMethod != null) {
            try {
                val result = getOaidMethod.invoke(idProvider, context)
                if (result != null) {
                    // A non-String result throws ClassCastException, which the handler below
                    // catches, so the caller gets null.
                    return result as String
                }
            } catch (e: Exception) {
                // Any reflection failure is logged and swallowed rather than propagated.
                Log.e("IdentifierManager", "invoke exception!", e)
            }
        }
        return null
    }

    override fun getInterpolatedFloat(p0: Float, p1: Float, p2: Long): Float {
        // Stub: always yields 0 whatever the inputs, as do the other float and long overrides
        // below.
        return 0f
    }

    override fun getScaledFloat(p0: Float, p1: Float): Float {
        return 0f
    }

    companion object {
        @JvmStatic
        fun fileToPath(file: File): FilePath = stringToPath(file.toString())

        @JvmStatic
        fun nioPathToPath(path: Path): FilePath = stringToPath(path.toString())

        @JvmStatic
        fun stringToPath(path: String): FilePath {
            val buffer = TextBuffer()
            buffer.writeText(path)
            return PathParser.parse(buffer, false)
        }

        @JvmStatic
        fun fromList(bundles: List<*>): GradientBrush {
            // Points packed as (x bits << 32) | y bits: start (0, 0), end (0, +Infinity)
            val start = (0f.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
            // 0f has raw bits 0, so start is 0L, and the +Infinity bits 0x7F800000 make end
            // 0x000000007F800000. The 0xffffffffL mask keeps a negative y from sign-extending over
            // the x half.
            val end = (0f.toRawBits().toLong() shl 32) or
                (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL)
            return GradientBrush(bundles, null, start, end, 0)
        }
    }

    @Throws(Exception::class)
    fun decodeBitmap(input: Any?): Any {
        val imageWrapper = input as ImagePacket
        val returnValue: Bitmap
        var yuvToRgbImage: RgbImageReader? = null
        try {
            when (imageWrapper.format) {
                ImageFormat.YUV_420_888 -> {
                    val rotationDegrees = imageWrapper.rotationDegrees
                    val imageProxy = imageWrapper.data as CameraImage
                    // The output is sized after rotation, so a 640x480 frame at 90 degrees gives
                    // 480x640, while 0 or 180 keeps 640x480.
                    val swapDimensions = rotationDegrees % 180 != 0
                    val width = if (swapDimensions) imageProxy.height else imageProxy.width
                    val height = if (swapDimensions) imageProxy.width else imageProxy.height
                    yuvToRgbImage = RgbImageReader(androidx.datastore.preferences.protobuf.i0_2.h(width, height, 1, 2))
                    val tempRgbByteBuffer =
                        ByteBuffer.allocateDirect(imageProxy.width * imageProxy.height * Int.SIZE_BYTES)
                    val rgbImage = ImageProcessingUtil.c(
                        imageProxy, yuvToRgbImage, tempRgbByteBuffer, rotationDegrees
                    )
                    // The source image is closed before the null check, so it is released even
                    // when conversion returns null.
                    imageProxy.close()
                    if (rgbImage == null) {
                        throw ImageCaptureError(0, "Can't covert YUV to RGB", null)
                    }
                    returnValue = ImageUtils.toBitmap(rgbImage)
                    // The bitmap has already been produced, so the intermediate RGB image can be
                    // released.
                    rgbImage.close()
                }
                ImageFormat.JPEG -> {
                    val imageProxy = imageWrapper.data as CameraImage
                    val decoded = ImageUtils.toBitmap(imageProxy)
                    imageProxy.close()
                    // Rotate the decoded bitmap by the packet's rotation degrees.
                    val matrix = Matrix()
                    matrix.postRotate(imageWrapper.rotationDegrees.toFloat())
                    // Using the full source rectangle with the rotation matrix returns a rotated
                    // copy, so at 90 or 270 degrees width and height swap.
                    returnValue = Bitmap.createBitmap(
                        decoded, /* x = */ 0, /* y = */ 0, decoded.width, decoded.height, matrix, /* filter = */ true
                    )
                }
                else -> {
                    // This exception is not caught below and reaches the caller unwrapped.
                    throw IllegalArgumentException("Invalid postview image format : ${imageWrapper.format}")
                }
            }
        } catch (e: UnsupportedOperationException) {
            // Only UnsupportedOperationException is wrapped, and any format other than YUV is
            // labelled JPEG.
            val format = if (imageWrapper.format == ImageFormat.YUV_420_888) "YUV" else "JPEG"
            throw ImageCaptureError(0, "Can't convert $format to bitmap", e)
        } finally {
            // Runs on every exit, and the reader stays null on the JPEG path.
            yuvToRgbImage?.close()
        }
        return returnValue
    }

    fun toFileMetadata(original: FileHandle): FileMetadata? {
        val file = original.file
        // A missing file yields null. For an existing one only size is set: the byte length of a
        // regular file, or -1 for anything else such as a directory.
        return if (file.exists()) {
            file.isFile
            file.isDirectory
            FileMetadata().apply {
                size = if (file.isFile) file.length() else -1L
            }
        } else null
    }

    override fun accept(t: Any?) {
        (t as MutableList<*>).clear()
    }

    override fun clear() = Unit
    override fun getEmptyMap(): Map<String, Object>? = null
    override fun getDefaultLong(p0: Float): Long {
        return 0L
    }

    override fun getTimedFloat(
        p0: Long, p1: Float
    ): Float {
        return 0f
    }

    override fun setListener(p0: ChangeListener?) = Unit
    override fun setOptions(p0: Map<String, Object>?) = Unit
    override fun onScrollLimit(p0: Int, p1: Int, p2: Int, p3: Boolean) = Unit
    override fun onScrollProgress(p0: Int, p1: Int, p2: Int, p3: Int) = Unit
}

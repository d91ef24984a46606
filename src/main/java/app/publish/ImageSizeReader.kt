/*
 * Gets an image file's pixel size, returned as width to height.
 */
package app.publish

import android.graphics.BitmapFactory

// 只解码边界读取图片宽高，读不到时返回 null
fun getImageSize(path: String): Pair<Int, Int>? {
    val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(path, opts)
    // With inJustDecodeBounds, decodeFile returns no bitmap, so failure shows only as outWidth or
    // outHeight staying non-positive.
    return if (opts.outWidth > 0 && opts.outHeight > 0) opts.outWidth to opts.outHeight else null
}

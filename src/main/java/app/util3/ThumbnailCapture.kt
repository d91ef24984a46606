/*
 * Reads a frame from the media at path and writes it to outputFile as a JPEG at quality 90,
 * returning that file's path or null if any exception is thrown.
 */
package app.util3

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import java.io.File
import java.io.FileOutputStream

class ThumbnailCapture constructor(
    private val retriever: MediaMetadataRetriever,
    private val path: String,
    private val outputFile: File,
) {

    fun capture(): String? {
        try {
            retriever.setDataSource(path)
            val bitmap = retriever.getFrameAtTime()
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, FileOutputStream(outputFile))
            return outputFile.path
        } catch (e: Exception) {
            return null
        } finally {
            // The retriever is released on both success and failure, so each instance supports
            // only one capture.
            retriever.release()
        }
    }

}

/*
 * Fills a multipart form for a video upload: content and authors as JSON parts, then the video,
 * then an optional cover image. The video is not read into memory. It goes to ktor as an
 * InputProvider over the caller-supplied stream, which this class neither opens nor closes. The
 * cover is read fully as bytes, as in the article builder.
 */
package com.norsatix.meifeng.data.api

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.entity.Content
import com.norsatix.meifeng.data.entity.Contributor
import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.request.forms.InputProvider
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import java.io.InputStream

internal class VideoFormBuilder(
    private val content: Content,
    private val authors: List<Contributor>,
    private val context: Context,
    private val video: Uri,
    private val stream: InputStream?,
    private val cover: Uri?
) : (FormBuilder) -> Unit {

    override operator fun invoke(formData: FormBuilder) {
        formData.append("content", Graph.gson.toJson(content))
        formData.append("authors", Graph.gson.toJson(authors))
        // Video size in bytes, null when the descriptor cannot be opened
        val contentLength =
            context.contentResolver.openFileDescriptor(video, "r")?.use { fd ->
                fd.statSize
            }
        // The size is looked up even when stream is null; in that case only the video part is left
        // out.
        if (stream != null) {
            val videoFile = DocumentFile.fromSingleUri(context, video)
            val videoFileName = videoFile?.name ?: video.path ?: "unknown"
            formData.append(
                "video",
                InputProvider(contentLength, StreamInputFactory(stream)),
                Headers.build {
                    append(HttpHeaders.ContentType, "video/mp4")
                    append(HttpHeaders.ContentDisposition, "filename=\"$videoFileName\"")
                }
            )
        }
        // The cover is appended after the video, so it follows the video in the body.
        cover?.also { imageUri ->
            val imageResolver = context.contentResolver
            val imageFile = DocumentFile.fromSingleUri(context, imageUri)
            val imageFileName = imageFile?.name ?: imageUri.path ?: "unknown"
            val imageInputStream = imageResolver.openInputStream(imageUri)

            if (imageInputStream != null) {
                formData.append("cover", imageInputStream.readBytes(), Headers.build {
                    append(HttpHeaders.ContentType, "image/jpg")
                    append(HttpHeaders.ContentDisposition, "filename=\"$imageFileName\"")
                })
                imageInputStream.close()
            }
        }
    }
}

/*
 * Fills a ktor multipart form for an article upload. The content and author list go in as JSON
 * text parts, then an optional cover, then any number of images, each read fully into memory
 * through the content resolver. As a FormBuilder function, it can be passed wherever a
 * form-building lambda is taken, and all its data is fixed at construction.
 */
package com.norsatix.meifeng.data.api

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.entity.Content
import com.norsatix.meifeng.data.entity.Contributor
import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders

internal class ArticleFormBuilder(
    private val content: Content,
    private val authors: List<Contributor>,
    private val cover: Uri?,
    private val images: List<Uri>,
    private val context: Context
) : (FormBuilder) -> Unit {

    override operator fun invoke(formData: FormBuilder) {
        formData.append("content", Graph.gson.toJson(content))
        formData.append("authors", Graph.gson.toJson(authors))

        cover?.also { imageUri ->
            val imageResolver = context.contentResolver
            val imageFile = DocumentFile.fromSingleUri(context, imageUri)
            // The name falls back from the document's display name to the Uri path, then to the
            // literal unknown.
            val imageFileName = imageFile?.name ?: imageUri.path ?: "unknown"
            val imageInputStream = imageResolver.openInputStream(imageUri)

            if (imageInputStream != null) {
                // The type is always image/jpg, whatever format the file really has.
                formData.append("cover", imageInputStream.readBytes(), Headers.build {
                    append(HttpHeaders.ContentType, "image/jpg")
                    append(HttpHeaders.ContentDisposition, "filename=\"$imageFileName\"")
                })
                imageInputStream.close()
            }
        }

        // The index counts every Uri, so a stream that fails to open leaves a gap: images a, b, c
        // with b unreadable give parts image0 and image2.
        images.forEachIndexed { i, image ->

            val imageResolver = context.contentResolver
            val imageFile = DocumentFile.fromSingleUri(context, image)
            val imageFileName = imageFile?.name ?: image.path ?: "unknown"
            val imageInputStream = imageResolver.openInputStream(image)

            if (imageInputStream != null) {
                formData.append("image$i", imageInputStream.readBytes(), Headers.build {
                    append(HttpHeaders.ContentType, "image/jpg")
                    append(HttpHeaders.ContentDisposition, "filename=\"$imageFileName\"")
                })
                imageInputStream.close()
            }
        }
    }
}

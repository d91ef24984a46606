/*
 * Fills a multipart form for feedback: the feedback object as a JSON part, then each attached
 * image as a byte part named by its list position. Unlike the article and video builders, it has
 * no fallback to the Uri path or to unknown.
 */
package com.norsatix.meifeng.data.api

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.entity.Feedback
import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders

internal class FeedbackFormBuilder(
    private val feedback: Feedback,
    private val images: List<Uri>,
    private val context: Context
) : (FormBuilder) -> Unit {

    override operator fun invoke(formData: FormBuilder) {
        formData.append("feedback", Graph.gson.toJson(feedback))
        images.forEachIndexed { i, image ->

            val imageResolver = context.contentResolver
            val imageFile = DocumentFile.fromSingleUri(context, image)

            // Images without a resolvable file name are skipped
            if (imageFile != null) {
                val imageFileName = imageFile.name
                if (imageFileName != null) {
                    // A null stream also drops the image, and the index still advances, so parts
                    // may run image0, image2.
                    imageResolver.openInputStream(image)?.also {
                        // The type is always image/jpg, whatever the file's real format.
                        formData.append(
                            "image$i", it.readBytes(), Headers.build {
                                append(HttpHeaders.ContentType, "image/jpg")
                                append(HttpHeaders.ContentDisposition, "filename=\"${imageFileName}\"")
                            })
                        it.close()
                    }
                }
            }
        }
    }
}

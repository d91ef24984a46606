/*
 * Appends the picked avatar as one image part named avatar, read fully through the content
 * resolver, for use as a FormBuilder function; a Uri that cannot be opened leaves the form empty.
 */
package com.norsatix.meifeng.data.api

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders

private class UpdateAvatarFormAction(
    private val context: Context,
    private val uri: Uri,
) : (FormBuilder) -> Unit {
    override fun invoke(formData: FormBuilder) {
        // Same file-name fallback as registration: the display name, then the Uri path, then
        // "unknown"; the type is fixed at image/jpg.
        val fileName = DocumentFile.fromSingleUri(context, uri)?.name
            ?: uri.path
            ?: "unknown"

        context.contentResolver.openInputStream(uri)?.also { stream ->
            val byte = stream.readBytes()
            formData.append(
                "avatar",
                byte,
                Headers.build {
                    append(HttpHeaders.ContentType, "image/jpg")
                    append(HttpHeaders.ContentDisposition, "filename=\"$fileName\"")
                }
            )

            stream.close()
        }
    }
}

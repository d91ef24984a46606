/*
 * Fills a ktor multipart form for registration. The user, the password record, DEVICE and
 * USER_DEVICE each go as a Gson JSON text part, followed by the avatar bytes when an avatar Uri is
 * given and the resolver can open it. An instance is a function of FormBuilder, so it can be
 * handed to formData.
 */
package com.norsatix.meifeng.data.api

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.norsatix.meifeng.Graph.gson
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.entity.UserPassword
import com.norsatix.meifeng.ui.login.DEVICE
import com.norsatix.meifeng.ui.login.USER_DEVICE
import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders

private class RegisterFormAction(
    private val user: User,
    private val userPwd: UserPassword,
    private val avatar: Uri?,
    private val context: Context,
) : (FormBuilder) -> Unit {
    override fun invoke(formData: FormBuilder) {
        val userJson = gson.toJson(user)
        formData.append("user", userJson)

        val userPwdJson = gson.toJson(userPwd)
        formData.append("userPwd", userPwdJson)

        val deviceJson = gson.toJson(DEVICE)
        formData.append("device", deviceJson)

        val userDeviceJson = gson.toJson(USER_DEVICE)
        formData.append("userDevice", userDeviceJson)

        avatar?.also {
            // The file name is the document's display name; failing that, the Uri path; failing
            // that, "unknown".
            val fileName = DocumentFile.fromSingleUri(context, it)?.name
                ?: it.path
                ?: "unknown"

            context.contentResolver.openInputStream(it)?.also { stream ->
                val byte = stream.readBytes()
                formData.append(
                    "avatar",
                    byte,
                    Headers.build {
                        // The Content-Type is always image/jpg, whatever the file's real format.
                        append(HttpHeaders.ContentType, "image/jpg")
                        append(HttpHeaders.ContentDisposition, "filename=\"$fileName\"")
                    }
                )

                stream.close()
            }
        }
    }
}

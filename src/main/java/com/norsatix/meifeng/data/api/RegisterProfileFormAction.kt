/*
 * Fills a multipart form for completing a profile. The user, password, device, user-device and
 * login records each go as a JSON text part encoded with kotlinx.serialization, followed by the
 * avatar bytes when an avatar is given. It acts as a FormBuilder function for formData.
 */
package com.norsatix.meifeng.data.api

import android.content.Context
import android.net.Uri
import com.norsatix.meifeng.data.entity.Device
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.entity.UserDevice
import com.norsatix.meifeng.data.entity.UserLogin
import com.norsatix.meifeng.data.entity.UserPassword
import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

private class RegisterProfileFormAction(
    private val user: User,
    private val userPwd: UserPassword,
    private val device: Device,
    private val userDevice: UserDevice,
    private val userLogin: UserLogin,
	private val avatar: Uri?,
    private val context: Context,
) : (FormBuilder) -> Unit{
    override fun invoke(formData: FormBuilder) {
        // Json.encodeToString needs a kotlinx serializer for each of these types; without one it
        // throws SerializationException while the form is being built.
        formData.append("user", Json.encodeToString(user))

        formData.append("userPwd", Json.encodeToString(userPwd))

        formData.append("device", Json.encodeToString(device))
        formData.append("userDevice", Json.encodeToString(userDevice))
        formData.append("userLogin", Json.encodeToString(userLogin))

        avatar?.also {
            // Read through the resolver, so gallery and document content URIs work as well as file
            // URIs; a null stream skips the avatar.
            context.contentResolver.openInputStream(it)?.use { stream ->
                val byte = stream.readBytes()
                formData.append(
                    "avatar",
                    byte,
                    Headers.build {
                        append(HttpHeaders.ContentType, "image/*")
                    }
                )
            }
        }
    }
}

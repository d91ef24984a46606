/*
 * Gathers the profile form values and passes a User, a UserPassword and an optional avatar part to
 * viewModel.registerProfile in one call. Each invoke first generates a random 256-bit HmacSHA256
 * key and computes the MAC of the password with it, storing the key's encoded bytes and the MAC
 * together in UserPassword. A set avatar Uri becomes a multipart part named avatar, and the User
 * gets gender text, an age from the birthday and the current time.
 */
package com.norsatix.meifeng.ui.login

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.entity.UserPassword
import com.norsatix.meifeng.data.repository.asRequestBody
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.Period
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import okhttp3.MultipartBody

internal class RegisterProfileSubmit(
    private val password: String,
    private val avatarUri: Uri?,
    private val context: Context,
    private val viewModel: RegisterViewModel,
    private val nickName: String,
    private val intro: String,
    private val gender: Boolean?,
    private val birthday: LocalDate?,
    private val phoneArea: Int,
    private val phoneNum: Long
) : () -> Unit {
    override fun invoke() {
        // A new key is made on every call, so the same password yields a different MAC each time,
        // which can only be checked with the key stored beside it.
        val secretKeyGenerator = KeyGenerator.getInstance("HmacSHA256")
        secretKeyGenerator.init(256)
        val secretKey = secretKeyGenerator.generateKey()
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(secretKey)
        // Kotlin's toByteArray encodes the password as UTF-8 before hashing.
        val hmacSha256 = mac.doFinal(password.toByteArray())
        // Stays null when avatarUri is null or asRequestBody returns null, and registerProfile
        // then gets no image part.
        val imagePart = avatarUri?.asRequestBody(context)
            ?.let {
                val file = avatarUri
                    .let { DocumentFile.fromSingleUri(context, it) }
                MultipartBody.Part.createFormData("avatar", file?.name, it)
            }
        viewModel.registerProfile(
            context, User(
                nickName = nickName,
                avatarUrl = avatarUri?.path ?: "",
                intro = intro,
                gender = when (gender) {
                    true -> "Female"
                    false -> "Male"
                    else -> null
                },
                age = birthday.getAgeFromBirthday(),
                creationTime = OffsetDateTime.now(),
                birthday = birthday
            ), UserPassword(
                0L,
                phoneArea = phoneArea,
                phoneNum = phoneNum,
                pwdKey = secretKey.encoded,
                password = hmacSha256
            ),
            imagePart
        )
    }
}

/**
 * Whole years from the birthday to today; null without a birthday.
 */
internal fun LocalDate?.getAgeFromBirthday(): Int? = this?.let { Period.between(it, LocalDate.now()).years }

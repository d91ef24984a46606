/*
 * Performs one login attempt from the entered phone fields. It writes the joined number into the
 * shared phoneNumLong state, builds a UserLogin carrying the app version and IP, and then branches
 * on loginType. Verification-code mode asks the view model for an AutoLogin with no key or digest.
 * Password mode sends a freshly generated HMAC-SHA256 key together with a password digest. Any
 * other type stops after the number is stored.
 */
package com.norsatix.meifeng.ui.login

import android.content.Context
import androidx.compose.runtime.MutableState
import com.norsatix.meifeng.R
import com.norsatix.meifeng.data.entity.UserLogin
import com.norsatix.meifeng.data.entity.UserPassword
import javax.crypto.KeyGenerator
import javax.crypto.Mac

internal class LoginRequest(
    private val phoneAreaCode: String,
    private val phoneNum: String,
    private val context: Context,
    private val viewModel: LoginViewModel,
    private val password: String,
    private val phoneNumLong: MutableState<Long?>,
    private val loginType: MutableState<LoginType>
) {
    suspend fun run() {
        // The strings are joined before parsing, so "86" and "1234" become 861234; empty or
        // non-digit input makes toLong throw NumberFormatException out of run.
        phoneNumLong.value = (phoneAreaCode + phoneNum).toLong()
        val version = context.getString(R.string.app_version)
        val ip = getIPString(context)
        val login = UserLogin(0L, 0L, 0L, version, ip, "")
        when (loginType.value) {
            LoginType.VerifyCode -> {
                viewModel.login(
                    LoginType.AutoLogin,
                    UserPassword(0L, 86, phoneNumLong.value!!, null, null),
                    login
                )
            }
            LoginType.Password -> {
                // A freshly generated HMAC key is sent along with the password digest
                val keyGenerator = KeyGenerator.getInstance("HmacSHA256")
                keyGenerator.init(256)
                val key = keyGenerator.generateKey()
                val mac = Mac.getInstance("HmacSHA256")
                mac.init(key)
                mac.doFinal(password.toByteArray(Charsets.UTF_8))
                val digest = digestFunction(password)
                my_username = phoneNumLong.value!!.toString()
                my_password = String(digestFunction(password))
                viewModel.login(
                    LoginType.Password,
                    UserPassword(0L, 86, phoneNumLong.value!!, key.encoded, digest),
                    login
                )
            }
            else -> {}
        }
    }
}

/*
 * On creation, launches two separate coroutines in the view model scope. One records a visit
 * carrying device, OS, client version and IP details. The other logs in automatically with a
 * stored password. Both take the user id from the first entry of the repository's stored logins,
 * and nothing orders one coroutine against the other. The device getters read the Build fields
 * each time they are accessed.
 */
package com.norsatix.meifeng.ui.login

import android.app.Application
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.R
import com.norsatix.meifeng.data.entity.UserLogin
import com.norsatix.meifeng.data.entity.Visit
import com.norsatix.meifeng.data.repository.UserRepository
import com.norsatix.meifeng.ui.androidId
import kotlinx.coroutines.launch

class AutoLoginViewModel(
    private val application:Application,
    private val userRepository: UserRepository = Graph.userRepository,
) : ViewModel() {
    init{
        viewModelScope.launch{
            // With no stored login this is null, and the visit is still recorded without a user
            // id.
            val userId =userRepository.getLogins().firstOrNull()?.userId
            userRepository.visit(
                Visit(
                0L,
                platformId = androidId,
                userId =userId ,
                deviceId = Build.ID,
                1,
                osRelease = Build.VERSION.RELEASE,
                osSDKInt =  Build.VERSION.SDK_INT,
                clientVersion = application.getString(R.string.app_version),
                location = "",
                IP = getIPString(application)))

        }

        viewModelScope.launch{
            val userId =userRepository.getLogins().firstOrNull()?.userId
            // Auto-login runs only when a stored login exists and the repository returns a
            // password for its user id. Otherwise this coroutine does nothing.
            userId?.let {
                userRepository.getUserPassword(it)?.let { password ->
                    userRepository.login(LoginType.AutoLogin,
                                        password,
                                        UserLogin(
                                        0L,
                                        0L,
                                        0L,
                                        clientVersion = application.getString(R.string.app_version),
                                        location = "",
                                        IP = getIPString(application)))
                }
            }
        }
    }

    fun login(){
        viewModelScope.launch {
        }
    }

    val deviceManufacturer get() = Build.MANUFACTURER
    val deviceProduct get() = Build.PRODUCT
    val deviceBrand get() = Build.BRAND
    val deviceModel get() = Build.MODEL
    val deviceBoard get() = Build.BOARD
    val deviceDevice get() = Build.DEVICE
    val deviceFingerprint get() = Build.FINGERPRINT
}

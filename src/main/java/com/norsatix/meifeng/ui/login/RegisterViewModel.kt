/*
 * Runs registration for the login screens and publishes progress and errors through one StateFlow
 * of RegisterViewState. A combine collector started in init folds five private flows into that
 * state, while register writes isEnd directly. register waits for a single result and toggles the
 * sending flag. registerProfile collects a result flow and passes on only its errors. The device
 * values and getIPString supply the device and login data for the profile call.
 */
package com.norsatix.meifeng.ui.login

import android.content.Context
import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.R
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.entity.UserLogin
import com.norsatix.meifeng.data.entity.UserPassword
import com.norsatix.meifeng.data.repository.UserRepository
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import android.net.ConnectivityManager
import android.os.Build
import com.norsatix.meifeng.data.entity.Device
import com.norsatix.meifeng.data.entity.UserDevice
import java.util.Locale

class RegisterViewModel(
    private val userRepository: UserRepository = Graph.userRepository,
) : ViewModel() {

    private val _state = MutableStateFlow(RegisterViewState())
    val state = _state.asStateFlow()
    private val refreshing = MutableStateFlow(false)
    private val isSending = MutableStateFlow(false) // 正在加载状态
    private val sentVerifyCode = MutableStateFlow(false) // 是否已发送验证码
    private val verifiedPhoneNum = MutableStateFlow(false)
    private val errMsg = MutableStateFlow<String?>(null) // 报错消息

    init {
        viewModelScope.launch {
            // StateFlows always hold a value, so combine emits at once and again whenever any of
            // the five flows changes.
            combine(
                refreshing,
                isSending,
                sentVerifyCode,
                verifiedPhoneNum,
                errMsg,
            ) { refreshing, isSending, sentVerifyCode, verifiedPhoneNum, errMsg ->
                state.value.copy(
                    refreshing = refreshing,
                    isSending = isSending,
                    sentVerifyCode = sentVerifyCode,
                    verifiedPhoneNum = verifiedPhoneNum,
                    errMsg = errMsg,
                )
            }.collect {
                // Fields not driven by combine, such as isEnd, survive because each
                // emission copies the current state.
                _state.value = it
            }
        }
    }

    /**
     * 注册
     */
    fun register(
        user: User,
        userPwd: UserPassword,
        avatar: Uri?,
        context: Context,
    ) {
        viewModelScope.launch {
            // 正在加载状态
            isSending.update { true }
            // 注册
            val result = userRepository.register(user, userPwd, avatar, context)
            // 注册成功后删除头像文件并记录注册结果
            if (result is Resource.Success) {
                // On success the avatar Uri is turned into a File and deleted before isEnd is set;
                // toFile only accepts a file-scheme Uri.
                _state.update {
                    avatar?.toFile()?.delete()
                    it.copy(
                        isEnd = true
                    )
                }
            } else if (result is Resource.Error) {
                // The error text reaches the UI through the combine in init and stays there until
                // clearError is called.
                errMsg.update { result.message }
            }
        }.invokeOnCompletion {
            // This runs after the job ends for any reason, including failure or cancellation, so
            // the sending flag does not stay on.
            isSending.update { false }
        }
    }

    fun registerProfile(
        context: Context,
        user: User,
        userPwd: UserPassword,
        avatar: MultipartBody.Part?,
    ) {
        // Unlike register, this path does not touch isSending, and a success leaves the state
        // unchanged.
        viewModelScope.launch {
            // Profile registration errors reach the UI through errMsg, so clearError resets them.
            val result = userRepository.registerProfile(
                user,
                userPwd,
                device = DEVICE,
                userDevice = USER_DEVICE,
                userLogin = UserLogin(
                    0L,
                    0L,
                    0L,
                    context.getString(R.string.app_version),
                    getIPString(context),
                    "",
                ),
                avatar = avatar,
            )
            // Collects every emission until the flow completes; only Error values do anything, and
            // other results are ignored.
            result.collect { result ->
                if (result is Resource.Error) {
                    errMsg.update { result.message }
                }
            }
        }
    }

    /**
     * 清空错误信息
     */
    fun clearError() {
        errMsg.update { null }
    }

    fun registerPrivacyInfo() {
    }

    fun reportError() {
    }
}

/**
 * Top-level values are computed once, when this file's class loads, so they describe the device as
 * it was at that moment.
 */
val DEVICE = Device(Build.ID, Build.MODEL, Build.MANUFACTURER, Build.FINGERPRINT)

val USER_DEVICE = UserDevice(
    id = 0L,
    userId = 0L,
    deviceId = Build.ID,
    locale = Locale.getDefault().toString(),
    os = 1,
    osRelease = Build.VERSION.RELEASE,
    osSDKInt = Build.VERSION.SDK_INT
)

fun getIPString(context: Context): String {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val ipAddress = manager.activeNetwork //获取所有网络的ip

        ?.let { manager.getLinkProperties(it) }?.linkAddresses ?: return ""

    for (ip in ipAddress) {
        val ipBytes = ip.address.address
        // Returns the first 4-byte address in link order; if there is none, the loop ends and the
        // empty string below is returned.
        if (ipBytes.size == 4) { //其中过滤掉ipv6

            return StringBuilder().apply {
                ipBytes.forEach {
                    // Bytes are signed, so a byte of -64 would print as -64; going through UByte
                    // prints 192 instead.
                    append(it.toUByte().toInt())
                    append(".")
                }
                // Each octet adds a dot after itself, so four octets leave one trailing dot to
                // remove.
                deleteCharAt(lastIndex) // 删除最后一个'.'

            }.toString()
        }
    }
    return ""
}

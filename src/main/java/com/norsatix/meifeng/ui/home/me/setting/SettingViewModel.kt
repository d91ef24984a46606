/*
 * Backs the settings screen by merging eight private flag flows into one SettingViewState stream
 * that the UI reads. The flags are filled from the logged-in user's stored settings JSON, changed
 * by the setters, and written back as JSON by postSetting. A separate collector adds the
 * platform's version id and description, which downloadAPK later needs to fetch and launch an
 * installer package. Password change, account cancellation and settings upload report through
 * isSending, isEnd and errMsg rather than return values.
 */
package com.norsatix.meifeng.ui.home.me.setting

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.entity.Setting
import com.norsatix.meifeng.data.repository.PlatformRepository
import com.norsatix.meifeng.data.repository.SettingRepository
import com.norsatix.meifeng.data.repository.loginUser
import com.norsatix.meifeng.data.repository.loginUserId
import com.norsatix.meifeng.data.util.Resource
import com.norsatix.meifeng.ui.publish.findActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update

class SettingViewModel(
    private val settingRepository: SettingRepository = Graph.settingRepository,
    private val platformRepository: PlatformRepository = Graph.platformRepository,
) :
    ViewModel() {

    /**
     * Three coroutines write here: the combine collector, the platform collector through update,
     * and nothing else, so the UI sees every change through this one flow.
     */
    private val _state: MutableStateFlow<SettingViewState> = MutableStateFlow(SettingViewState())
    val state: StateFlow<SettingViewState> get() = _state
    private val auto: MutableStateFlow<Boolean> = MutableStateFlow(false)           // 投屏设置
    private val normalMode: MutableStateFlow<Boolean> = MutableStateFlow(false)     // 竖屏视频全屏显示
    private val autoFullScreen: MutableStateFlow<Boolean> = MutableStateFlow(false) // 自动全屏播放
    /**
     * Starts true, matching the fallback the loader uses when the stored value is missing or
     * invalid.
     */
    private val recommend: MutableStateFlow<Boolean> = MutableStateFlow(true)      // 是否推荐
    private val isSending: MutableStateFlow<Boolean> = MutableStateFlow(false)          // 是否正在发送
    private val isEnd: MutableStateFlow<Boolean> = MutableStateFlow(false)              // 是否结束
    private val isDownload: MutableStateFlow<Boolean> = MutableStateFlow(false)         // 是否正在下载
    private val errMsg: MutableStateFlow<String?> = MutableStateFlow(null)          // 异常信息

    init {
        viewModelScope.launch {
            // The eight-flow combine only has the array-lambda form, so values are read by
            // position and cast; their order must match the argument list. Copying from
            // _state.value keeps versionId and versionDesc, which no flag carries.
            combine(
                auto,
                normalMode,
                autoFullScreen,
                recommend,
                isSending,
                isEnd,
                isDownload,
                errMsg
            ) { values ->
                _state.value.copy(
                    auto = values[0] as Boolean,
                    normalMode = values[1] as Boolean,
                    autoFullScreen = values[2] as Boolean,
                    recommend = values[3] as Boolean,
                    isSending = values[4] as Boolean,
                    isEnd = values[5] as Boolean,
                    isDownload = values[6] as Boolean,
                    errMsg = values[7] as String?
                )
            }.collect {
                _state.value = it
            }
        }

        viewModelScope.launch {
            // flatMapLatest cancels a running settings load when the user id changes; a null user
            // emits Success(null), whose null data leaves every flag as it was.
            loginUserId.flatMapLatest {
                if (it == null) {
                    flow { emit(Resource.Success(null)) }
                } else {
                    settingRepository.getSetting(it)
                }
            }.collectLatest {
                // Loading is handled like Success so any data it carries fills the flags before
                // the final result arrives.
                if (it is Resource.Success || it is Resource.Loading) {

                    it.data?.setting?.let { setting ->
                        if (setting.isNotEmpty()) {

                            val type = object : TypeToken<Map<String, String>>() {}.type
                            val map = Graph.gson.fromJson<Map<String, String>>(setting, type)

                            // Nullable toBoolean is true only for "true" in any letter case, so a
                            // missing key or null map gives false; "TRUE" gives true, "yes" gives
                            // false.
                            auto.value = map?.get("auto").toBoolean()

                            normalMode.value = map?.get("normalMode").toBoolean()

                            autoFullScreen.value = map?.get("autoFullScreen").toBoolean()

                            // Strict parsing accepts only exactly "true" or "false"; anything
                            // else, or a missing key, resets recommend to true instead of false
                            // like the other three flags.
                            map?.get("recommend")?.toBooleanStrictOrNull()?.let { enabled ->
                                recommend.value = enabled
                            } ?: run {
                                recommend.value = true
                            }
                        }
                    }

                } else if (it is Resource.Error) {
                    // Errors only set the message; the flags keep their previous values.
                    errMsg.value = it.message
                }
            }
        }

        viewModelScope.launch {
            // Version fields have no flag, so they are written straight into _state; until the
            // first Success arrives versionId stays null and downloadAPK does nothing.
            platformRepository.getPlatform().collect {
                if (it is Resource.Success) {

                    _state.update { state ->
                        state.copy(
                            versionId = it.data?.id,
                            versionDesc = it.data?.versionDesc
                        )
                    }

                } else if (it is Resource.Error) {
                    errMsg.value = it.message
                }
            }
        }
    }

    /**
     * isEnd is the success signal for the screen, and errMsg carries the failure text.
     * invokeOnCompletion runs after success, error or cancellation, so isSending is always
     * cleared.
     */
    fun updatePassword(userId: Long, pwdOld: ByteArray, pwdNew: ByteArray) {
        viewModelScope.launch {
            isSending.value = true
            val result = settingRepository.updatePassword(userId, pwdOld, pwdNew)
            if (result is Resource.Success) {
                isEnd.value = true
            } else if (result is Resource.Error) {
                errMsg.value = result.message
            }
        }.invokeOnCompletion {
            isSending.value = false
        }
    }

    /**
     * Same flow as updatePassword, sharing isSending and isEnd with it.
     */
    fun accountCancellation(userId: Long) {
        viewModelScope.launch {
            isSending.value = true
            val result = settingRepository.accountCancellation(userId)
            if (result is Resource.Success) {
                isEnd.value = true
            } else if (result is Resource.Error) {
                errMsg.value = result.message
            }
        }.invokeOnCompletion {
            isSending.value = false
        }
    }

    /**
     * StateFlow skips equal values, so resetting to null lets a later identical message be shown
     * again.
     */
    fun clearError() {
        errMsg.value = null
    }

    fun setAuto(enabled: Boolean) {
        auto.value = enabled
    }

    fun setNormalMode(enabled: Boolean) {
        normalMode.value = enabled
    }

    /**
     * Lets the screen reset isEnd after handling it, for the same reason as clearError.
     */
    fun setIsEnd(enabled: Boolean) {
        isEnd.value = enabled
    }

    /**
     * Builds the JSON by string template from current flag values, giving e.g. {"auto":true,
     * "normalMode":false, "autoFullScreen":false, "recommend":true }, the keys the loader reads.
     * With no logged-in user nothing is sent, and isSending is not touched here.
     */
    fun postSetting() {
        viewModelScope.launch {
            loginUser?.let { user ->
                val setting = Setting(
                    userId = user.id,
                    setting = "{\"auto\":${auto.value}, \"normalMode\":${normalMode.value}, \"autoFullScreen\":${autoFullScreen.value}, \"recommend\":${recommend.value} }"
                )

                val result = settingRepository.postSetting(setting)
                if (result is Resource.Success) {
                    isEnd.value = true
                } else if (result is Resource.Error) {
                    errMsg.value = result.message
                }
            }
        }
    }

    fun setAutoFullScreen(enabled: Boolean) {
        autoFullScreen.value = enabled
    }

    fun setRecommend(enabled: Boolean) {
        recommend.value = enabled
    }

    fun downloadAPK(context: Context) {

        viewModelScope.launch {
            // Returns before setting isDownload, so a call made before the version loads leaves no
            // visible change.
            val versionId = state.value.versionId ?: return@launch

            isDownload.value = true

            val result = platformRepository.downloadAPK(versionId)

            when (result) {
                is Resource.Success -> {
                    // createTempFile adds a random part between prefix and suffix, so each
                    // download gets a new file in the cache directory; the write below runs on the
                    // coroutine's own dispatcher.
                    val apkFile =
                        withContext(Dispatchers.IO) {
                            File.createTempFile(
                                "app-release",
                                ".apk",
                                context.cacheDir
                            )
                        } // 创建临时文件
                    val byteArray = result.data!!   // APK 文件数据
                    apkFile.writeBytes(byteArray)  // 写入数据

                    // NEW_TASK allows starting from a non-activity context, and the read grant
                    // lets the installer open the content URI.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                    // getUriForFile throws if the authority does not match a FileProvider the app
                    // registers or the cache directory is not among its paths.
                    val apkUri = FileProvider.getUriForFile(
                        context,
                        "com.norsatix.meifeng.fileprovider", apkFile
                    )

                    intent.setDataAndType(
                        apkUri,
                        "application/vnd.android.package-archive"
                    )

                    val activity = context.findActivity()!!
                    activity.startActivity(intent)
                }
                is Resource.Loading -> {}
                is Resource.Error -> {
                    errMsg.value = result.message
                }
            }


        }.invokeOnCompletion {

            // Runs on every outcome, including the early version-id return, clearing the download
            // flag.
            isDownload.value = false
        }
    }
}

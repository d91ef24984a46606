/*
 * Immutable settings screen state; its defaults describe the screen before any setting, version or
 * download data arrives, with recommend on.
 */
package com.norsatix.meifeng.ui.home.me.setting

data class SettingViewState(
    val setting: Map<String, String>? = null,
    val auto: Boolean = false,
    val normalMode: Boolean = false,
    val autoFullScreen: Boolean = false,
    val recommend: Boolean = true,
    val isSending: Boolean = false,
    val isEnd: Boolean = false,
    val isDownload: Boolean = false,
    val versionId: Int? = null,
    val versionDesc: String? = null,
    val errMsg: String? = null
)

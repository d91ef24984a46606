package com.norsatix.meifeng.ui.login

// 一键登录页面 状态
data class OneKeyLoginViewState (
    val login: Boolean? = null,
    val errMsg:String? = null // 登录错误信息
)

/*
 * Holds process-wide login and preference state as top-level properties. Each public read-only
 * value is backed by an internal underscore-prefixed one: MutableStateFlow for flow observers, or
 * Compose snapshot state so that composables reading it recompose when it changes. Other code in
 * the module writes the backers, and public callers only read. logout only flips the stored login
 * record's isLogin flag and leaves every in-memory value here unchanged.
 */
package com.norsatix.meifeng.data.repository

import androidx.annotation.MainThread
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.entity.Manager
import com.norsatix.meifeng.data.entity.Permission
import com.norsatix.meifeng.data.entity.Setting
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.entity.UserSync
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 登陆用户Id,可用于监控登录状态，是登陆登出时时触发，不要直接设置它
 */
@get:MainThread
val loginUserId: StateFlow<Long?> get() = _LoginUserId

/**
 * Starts as null, meaning no user is logged in yet; being internal, only this module can publish a
 * change.
 */
internal val _LoginUserId = MutableStateFlow<Long?>(null)

/**
 * 登陆用户，不要直接设置它，主线程上读取
 */
@get:MainThread
val loginUser: User? by ::_LoginUser

/**
 * JvmName gives Java callers a distinct method name, avoiding a clash with the getter generated
 * for the loginUser property.
 */
@JvmName("loginUserOrNull")
fun getLoginUser(): User? = loginUser

/**
 * 登陆用户的设置、管理员、权限、同步记录，随登录用户更新
 */
internal val loginSetting = MutableStateFlow<Setting?>(null)
internal val loginManager = MutableStateFlow<Manager?>(null)
internal val loginPermission = MutableStateFlow<Permission?>(null)
internal val loginUserSync = MutableStateFlow<UserSync?>(null)

/**
 * Snapshot state, so composables reading loginUser recompose when it is replaced; it starts null
 * before any login.
 */
internal var _LoginUser: User? by mutableStateOf(null)

/**
 * 将该用户的登录记录标记为已登出
 */
suspend fun logout(userId: Long) {
    val loginDao = Graph.database.loginDao()
    // When no record exists for this id, nothing is written; otherwise a copy with isLogin false
    // replaces the record, keeping its other fields.
    val login = loginDao.getLoginUser(userId)
    if (login != null) {
        loginDao.update(login.copy(isLogin = false))
    }
}

/**
 * 自动播放，只读
 */
val auto: Boolean get() = _auto

internal var _auto: Boolean by mutableStateOf(false)

/**
 * 设置页面1的；分为常规和轻量
 */
val normalMode: Boolean get() = _normalMode

internal var _normalMode: Boolean by mutableStateOf(false)
val autoFullScreen: Boolean get() = _autoFullScreen
@JvmName("autoFullScreenValue")
fun getAutoFullScreen() = autoFullScreen
/**
 * Unlike the other flags here, this one defaults to true.
 */
internal var _autoFullScreen: Boolean by mutableStateOf(true)

val followIdsList: List<Long>? get() = _followIdsList

/**
 * Builds a new HashSet from the list on every read, and is null while the list is unset.
 */
val followIds: HashSet<Long>? get() = followIdsList?.toHashSet()
internal var _followIdsList: List<Long>? by mutableStateOf(null)

val fanIdsList: List<Long>? get() = _fanIdsList

val fanIds: HashSet<Long>? get() = fanIdsList?.toHashSet()
internal var _fanIdsList: List<Long>? by mutableStateOf(null)

/**
 * 草稿箱数量
 */
val draftsCount: Int? get() = _draftsCount

/**
 * Starts null until a count is set, so null is distinct from zero drafts.
 */
internal var _draftsCount: Int? by mutableStateOf(null)

package com.norsatix.meifeng.data.repository

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * 最新版本
 */
private var _LatestVersion by mutableStateOf<Version?>(null)

/**
 * Read-only view of the Compose state, so composables reading it recompose when the value is set.
 */
val latestVersion: Version?
    get() = _LatestVersion

/**
 * 最低可用版本
 */
private var _MinVersion by mutableStateOf<Version?>(null)

val minVersion: Version?
    get() = _MinVersion

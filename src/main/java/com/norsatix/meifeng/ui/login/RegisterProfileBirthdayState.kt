package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.time.LocalDate

/**
 * 生日
 */
internal val registerProfileBirthdayState: () -> MutableState<LocalDate?> = { mutableStateOf(null) }

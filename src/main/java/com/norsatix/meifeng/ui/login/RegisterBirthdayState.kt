/*
 * Creates, on every call, a new Compose state for an optional date, initially null.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.time.LocalDate

private object RegisterBirthdayState : () -> MutableState<LocalDate?> {
    override fun invoke() = mutableStateOf<LocalDate?>(null)
}

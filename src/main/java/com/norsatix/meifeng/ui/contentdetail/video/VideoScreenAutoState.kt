/*
 * Supplies a Compose MutableState<Boolean> seeded from getAutoFullScreen(); each invoke builds a
 * new, independent state object.
 */
package com.norsatix.meifeng.ui.contentdetail.video

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.norsatix.meifeng.data.repository.getAutoFullScreen

internal object VideoScreenAutoState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(getAutoFullScreen())
    }
}

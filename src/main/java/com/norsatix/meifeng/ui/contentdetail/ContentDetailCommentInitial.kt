/*
 * Each call returns a new boolean state that starts at false, so it can be passed wherever a
 * no-argument state factory is expected.
 */
package com.norsatix.meifeng.ui.contentdetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ContentDetailCommentInitial : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}

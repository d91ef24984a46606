/*
 * Each call returns a new string state that starts empty, so it can be passed wherever a
 * no-argument state factory is expected.
 */
package com.norsatix.meifeng.ui.contentdetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ContentDetailCommentText : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}

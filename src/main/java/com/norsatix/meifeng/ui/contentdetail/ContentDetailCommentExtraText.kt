/*
 * Each call returns a new nullable string state that starts at null, so it can be passed wherever
 * a no-argument state factory is expected.
 */
package com.norsatix.meifeng.ui.contentdetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ContentDetailCommentExtraText: () -> MutableState<String?> {
    override fun invoke(): MutableState<String?> {
        return mutableStateOf(null)
    }
}

/*
 * Stateless singleton factory that returns a new MutableState<String?> holding null on each call.
 */
package com.norsatix.meifeng.ui.contentdetail.article

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object NullableStringStateInit : () -> MutableState<String?> {
    override fun invoke(): MutableState<String?> {
        return mutableStateOf(null)
    }

}

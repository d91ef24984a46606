/*
 * Stateless singleton factory that returns a new MutableState<Int?> holding null on each call.
 */
package com.norsatix.meifeng.ui.contentdetail.article

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object NullableIntStateInit : () -> MutableState<Int?> {
    override fun invoke(): MutableState<Int?> {
        return mutableStateOf(null)
    }

}

/*
 * Stateless singleton factory that returns a new MutableState<Boolean> set to false, so the dialog
 * starts closed.
 */
package com.norsatix.meifeng.ui.contentdetail.article

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object OpenDialogStateInit : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}

/*
 * Creates the open-or-closed state for the comment bottom sheet.
 */
package com.norsatix.meifeng.ui.comment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object CommentOpenBottomSheetState : () -> MutableState<Boolean> {
    /**
     * Each call builds a new, separate state that starts closed as false.
     */
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }

}

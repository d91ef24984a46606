/*
 * Closes the comment bottom sheet when the delete action runs.
 */
package com.norsatix.meifeng.ui.comment

import androidx.compose.runtime.MutableState

internal class CommentSheetCloseOnDelete(private val openBottomSheet: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        // This only closes the sheet; the delete itself is not done here.
        openBottomSheet.value = false
    }

}

/*
 * Callback that resets the shared dialog flag to false, undoing the open set by ArticleActions.
 */
package com.norsatix.meifeng.ui.contentdetail.article

import androidx.compose.runtime.MutableState

private class CloseDialogAction(private val openDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
    }

}

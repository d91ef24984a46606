/*
 * Click handler that opens a dialog by setting the shared flag to true.
 */
package com.norsatix.meifeng.ui.home.me.userspace

class OpenDialogOnClick(private val openDialog: androidx.compose.runtime.MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        openDialog.value = true
    }
}

/*
 * Top-bar action slot that shows a more-options icon button whose click sets the shared dialog
 * flag to true.
 */
package com.norsatix.meifeng.ui.home.me.userspace

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class UserSpaceActions(private val openDialog: androidx.compose.runtime.MutableState<Boolean>) {
    @Composable
    operator fun invoke(scope: androidx.compose.foundation.layout.RowScope) {
        androidx.compose.material3.IconButton(
            onClick = remember(openDialog) { OpenDialogOnClick(openDialog) },
            content = { Icon(Icons.Filled.MoreVert, contentDescription = null) }
        )
    }
}

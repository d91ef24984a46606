/*
 * Row-scoped icon button that opens a dialog by setting the shared Boolean state it was given to
 * true.
 */
package com.norsatix.meifeng.ui.contentdetail.article

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class ArticleActions(
    private val openDialog: MutableState<Boolean>
) {
    @Composable
    fun RowScope.invoke() {
        IconButton(
            onClick = { openDialog.value = true },
            content = `lambda-2`
        )
    }

}

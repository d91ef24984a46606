/*
 * Row-scoped composable that shows the given save text as plain Text.
 */
package com.norsatix.meifeng.ui.home.me

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.SaveButtonLabel(save: String) {
    Text(save)
}

/*
 * Row-scoped composable lambda emitting a fixed literal label, unaffected by app locale.
 */
package com.norsatix.meifeng.ui.home.me

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val AdminPageButtonText: @Composable RowScope.() -> Unit = {
    Text("管理员页面")
}

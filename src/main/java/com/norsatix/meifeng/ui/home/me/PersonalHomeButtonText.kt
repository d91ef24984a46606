/*
 * Row-scoped composable lambda emitting a fixed literal label, independent of string resources.
 */
package com.norsatix.meifeng.ui.home.me

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val PersonalHomeButtonText: @Composable RowScope.() -> Unit = {
    Text("个人主页")
}

/*
 * Row-scoped composable lambda emitting a hardcoded literal label rather than a localized
 * resource.
 */
package com.norsatix.meifeng.ui.home.me

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val EditProfileButtonText: @Composable RowScope.() -> Unit = {
    Text("编辑资料")
}

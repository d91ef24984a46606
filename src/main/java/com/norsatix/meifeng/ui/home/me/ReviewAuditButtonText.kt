/*
 * Row-scoped composable lambda emitting a hardcoded literal label, unchanged by the device locale.
 */
package com.norsatix.meifeng.ui.home.me

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ReviewAuditButtonText: @Composable RowScope.() -> Unit = {
    Text("去审核")
}

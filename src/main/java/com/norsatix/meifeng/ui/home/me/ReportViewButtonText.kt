package com.norsatix.meifeng.ui.home.me

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Hardcoded literal; unlike the stringResource lambdas, it does not follow the device language.
 */
internal val ReportViewButtonText: @Composable RowScope.() -> Unit = {
    Text("查看举报")
}

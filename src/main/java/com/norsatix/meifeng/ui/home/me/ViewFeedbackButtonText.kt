/*
 * Row-scoped composable lambda emitting a fixed literal label rather than a localized resource
 * string.
 */
package com.norsatix.meifeng.ui.home.me

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ViewFeedbackButtonText: @Composable RowScope.() -> Unit = {
    Text("查看反馈意见")
}

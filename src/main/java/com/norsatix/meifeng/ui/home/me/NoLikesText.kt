/*
 * Lazy-item-scoped composable lambda rendering a fixed literal empty-state message, not a
 * resource.
 */
package com.norsatix.meifeng.ui.home.me

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val NoLikesText: @Composable LazyItemScope.() -> Unit = {
    Text("暂无点赞")
}

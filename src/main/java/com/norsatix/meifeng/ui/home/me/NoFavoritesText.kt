/*
 * Composable lambda scoped to a lazy-list item, showing a fixed literal empty-state message.
 */
package com.norsatix.meifeng.ui.home.me

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val NoFavoritesText: @Composable LazyItemScope.() -> Unit = {
    Text("暂无收藏")
}

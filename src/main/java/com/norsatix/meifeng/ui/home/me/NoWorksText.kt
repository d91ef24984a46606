/*
 * Lazy-list item composable lambda showing a hardcoded empty-state message, not locale-resolved.
 */
package com.norsatix.meifeng.ui.home.me

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val NoWorksText: @Composable LazyItemScope.() -> Unit = {
    Text("暂无作品")
}

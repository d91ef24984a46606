/*
 * Draws a centered Material 3 top app bar for the password screen, with a headline-styled title
 * and a back arrow that invokes onBack.
 */
package com.norsatix.meifeng.ui.home.me.setting

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class PasswordSettingTopBar(private val onBack: () -> Unit) {
    /**
     * CenterAlignedTopAppBar is marked experimental in Material 3, so calling it needs this
     * opt-in.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content() {
        // Zero window insets stop the bar from padding itself for the status bar, so any such
        // spacing must come from the enclosing layout.
        CenterAlignedTopAppBar(
            title = { Text(text = "修改密码", style = MaterialTheme.typography.headlineSmall) },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "返回")
                }
            },
            windowInsets = WindowInsets(0)
        )
    }
}

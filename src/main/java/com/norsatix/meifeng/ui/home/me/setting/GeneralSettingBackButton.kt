/*
 * Renders a back-arrow icon button that calls the supplied onBack callback on each tap.
 */
package com.norsatix.meifeng.ui.home.me.setting

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

class GeneralSettingBackButton(private val onBack: () -> Unit) {
    @Composable
    fun Content() {
        IconButton(onClick = onBack) {
            // Screen readers announce the contentDescription string, since the button shows no
            // text.
            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "返回")
        }
    }
}

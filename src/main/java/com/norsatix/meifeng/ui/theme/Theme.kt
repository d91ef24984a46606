package com.norsatix.meifeng.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * The app's Material 3 theme, light or dark as the system is.
 */
@Composable
fun MeifengTheme(content: @Composable () -> Unit) {
    // Uses the stock Material schemes with no dynamic colour, and the dark setting is read again
    // when the configuration changes.
    MaterialTheme(
        colorScheme = if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme(),
        content = content,
    )
}

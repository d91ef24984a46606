/*
 * Draws the filled Material settings icon with a localized accessibility label.
 */
package com.norsatix.meifeng.ui.home.me

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norsatix.meifeng.R

/**
 * It has no RowScope receiver, so any layout can call it.
 */
@Composable
fun SettingsIcon() {
    // The second argument is the content description that screen readers announce.
    Icon(Icons.Filled.Settings, stringResource(R.string.settings))
}

/*
 * Unscoped composable lambda drawing the filled Material settings icon; R.string.settings supplies
 * its content description, which accessibility services read aloud.
 */
package com.norsatix.meifeng.ui.home.me

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norsatix.meifeng.R

internal val SettingsButtonIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Settings,
        contentDescription = stringResource(R.string.settings)
    )
}

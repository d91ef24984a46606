/*
 * Renders the browse-history label inside a Row.
 */
package com.norsatix.meifeng.ui.home.me

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norsatix.meifeng.R

@Composable
fun RowScope.BrowseHistoryLabel() {
    // stringResource reads the current configuration, so the text follows the app locale.
    Text(stringResource(R.string.browse_history))
}

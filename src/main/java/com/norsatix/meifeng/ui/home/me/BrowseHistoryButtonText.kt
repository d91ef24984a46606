/*
 * Row-scoped composable lambda that resolves its label from R.string.browse_history on every
 * composition, following the active locale.
 */
package com.norsatix.meifeng.ui.home.me

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norsatix.meifeng.R

internal val BrowseHistoryButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.browse_history))
}

package com.norsatix.meifeng.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Drafts
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norsatix.meifeng.R
import com.norsatix.meifeng.ui.home.me.SettingsIcon

/**
 * The drawer's fixed pieces (DrawerSheetBody): the settings button's icon, then the label and icon
 * of the browse-history item and of the drafts item, and the drafts item's trailing mark.
 */
internal object ComposableSingletonsMeifengAppKt {
    /**
     * Lambdas held in this object are created once, so every recomposition passes the same
     * instances.
     */
    internal val settingsIcon: @Composable () -> Unit = { SettingsIcon() }

    internal val browseHistoryLabel: @Composable () -> Unit = { Text(stringResource(R.string.browse_history)) }

    /**
     * A null contentDescription means screen readers skip these icons; the label carries the
     * meaning.
     */
    internal val browseHistoryIcon: @Composable () -> Unit = { Icon(Icons.Filled.History, null) }

    internal val draftsLabel: @Composable () -> Unit = { Text(stringResource(R.string.drafts)) }

    internal val draftsIcon: @Composable () -> Unit = { Icon(Icons.Filled.Drafts, null) }

    internal val draftsBadge: @Composable () -> Unit = { Icon(Icons.Filled.KeyboardArrowRight, null) }
}

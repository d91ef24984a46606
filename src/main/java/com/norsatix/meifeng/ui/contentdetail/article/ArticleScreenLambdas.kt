/*
 * Defines composable lambdas kept as values for slot parameters: an empty slot, two icons and a
 * localized text label.
 */
package com.norsatix.meifeng.ui.contentdetail.article

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Report
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norsatix.meifeng.R

// Empty slot content.
internal val `lambda-1` = @Composable {
}

/**
 * The content description comes from a string resource read during composition, so screen readers
 * announce it in the current locale.
 */
internal val `lambda-2` = @Composable {
  Icon(imageVector = Icons.Filled.MoreVert,
      contentDescription = stringResource(R.string.interaction_more_actions))
}

/**
 * A null description leaves this icon unannounced by accessibility services.
 */
internal val `lambda-3` = @Composable {
  Icon(imageVector = Icons.Default.Report, contentDescription = null)
}

/**
 * The RowScope receiver means this lambda can only be passed to slots whose content runs inside a
 * row.
 */
internal val `lambda-4`: @Composable RowScope.() -> Unit = {
  Text(text = stringResource(R.string.interaction_cancel))
}

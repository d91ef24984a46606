package com.norsatix.meifeng.ui.components.articleeditor2.render

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddCircleOutline
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norsatix.meifeng.R

/**
 * The content description comes from a string resource, so screen readers announce a localized add
 * label.
 */
internal val AddCircleIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.AddCircleOutline,
        contentDescription = stringResource(R.string.interaction_add)
    )
}

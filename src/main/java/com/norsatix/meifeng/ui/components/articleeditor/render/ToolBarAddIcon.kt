/*
 * Toolbar icon composable that shows an outlined add-circle icon.
 */
package com.norsatix.meifeng.ui.components.articleeditor.render

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddCircleOutline
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norsatix.meifeng.R

@Composable
internal fun ToolBarAddIcon() {
    // The content description is read from a string resource, so accessibility services announce a
    // localized label and not a hard-coded one.
    Icon(
        imageVector = Icons.Outlined.AddCircleOutline,
        contentDescription = stringResource(R.string.interaction_add)
    )
}

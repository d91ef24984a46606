/*
 * Holds toolbar icon composables as fields; addCircleIcon shows the outlined add-circle icon with
 * the interaction_add string as its content description.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.render

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddCircleOutline
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norsatix.meifeng.R

@Suppress("ObjectPropertyName", "ObjectLiteralToLambda", "ClassName", "ObjectPropertyName")
internal object ToolBarIcons {
  @JvmField
  internal val addCircleIcon: @Composable () -> Unit = @Composable {
    Icon(
        imageVector = Icons.Outlined.AddCircleOutline,
        contentDescription = stringResource(R.string.interaction_add)
    )
  }
}

/*
 * Draws an add-image control's content in a row: an outlined add icon and a label that states the
 * image limit.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddCircleOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norsatix.meifeng.R

class FeedbackAddImageContent(private val imageMaxNum: Int)
{
    @Composable
    operator fun RowScope.invoke()
    {
        Icon(
            imageVector = Icons.Outlined.AddCircleOutline,
            contentDescription = stringResource(id = R.string.interaction_add)
        )
        // The label builds in imageMaxNum as given, with no string resource.
        Text(text = "添加图片(最多${imageMaxNum}张)")
    }
}

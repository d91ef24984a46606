/*
 * Builds row content that shows the speed after a fixed prefix, so 1.5 gives "倍速1.5".
 */
package com.norsatix.meifeng.ui.contentdetail.video

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun speedLabel(
    speed: Float
): @Composable (RowScope.() -> Unit) = {
    Text(text = "倍速${speed}")
}

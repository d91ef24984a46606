/*
 * Declares a composable that takes an item count and a composable children block.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.render

import androidx.compose.runtime.Composable

@Composable
fun BulletList(
    count: Int,
    children: @Composable () -> Unit,
) {
    TODO()
}

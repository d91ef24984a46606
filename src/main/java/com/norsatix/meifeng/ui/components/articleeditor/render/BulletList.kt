/*
 * Declares a composable bulleted list that takes an item count and child content.
 */
package com.norsatix.meifeng.ui.components.articleeditor.render

import androidx.compose.runtime.Composable

@Composable
fun BulletList(
    count: Int,
    children: @Composable () -> Unit
) {
    TODO()
}

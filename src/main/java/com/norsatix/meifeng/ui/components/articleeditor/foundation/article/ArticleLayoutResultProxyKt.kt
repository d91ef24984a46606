/*
 * Provides a private helper that clamps an Offset into a Rect, handling each axis on its own.
 */
package com.norsatix.meifeng.ui.components.articleeditor.foundation.article

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

/** Clamps this offset into [rect]. */
private fun Offset.coerceIn(rect: Rect): Offset = Offset(
        when {
            // For example, x = 120 against left 0 and right 100 yields 100.
            x < rect.left -> rect.left
            x > rect.right -> rect.right
            else -> x
        },
        when {
            y < rect.top -> rect.top
            y > rect.bottom -> rect.bottom
            else -> y
        },
    )

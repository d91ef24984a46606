/*
 * Clamps an offset into a rectangle one axis at a time, leaving points already inside unchanged.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.foundation.article

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

private fun Offset.coerceIn(rect: Rect): Offset {
    val newX: Float
    val newY: Float
    // Example: (150, -5) in Rect(0, 0, 100, 50) gives x 100 here and y 0 below.
    if (x < rect.left) {
        newX = rect.left
    } else if (x > rect.right) {
        newX = rect.right
    } else {
        newX = x
    }
    if (y < rect.top) {
        newY = rect.top
    } else if (y > rect.bottom) {
        newY = rect.bottom
    } else {
        newY = y
    }
    return Offset(newX, newY)
}

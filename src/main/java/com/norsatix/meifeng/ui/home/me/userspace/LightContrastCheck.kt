/*
 * Predicate that accepts a color only when its contrast ratio against the stored surface color is
 * at least 3.
 */
package com.norsatix.meifeng.ui.home.me.userspace

import com.norsatix.meifeng.ui.components.contrastAgainst

class LightContrastCheck(private val surfaceColor: androidx.compose.ui.graphics.Color) : (androidx.compose.ui.graphics.Color) -> Boolean {
    override fun invoke(color: androidx.compose.ui.graphics.Color): Boolean {
        return color.contrastAgainst(surfaceColor) >= 3f
    }
}

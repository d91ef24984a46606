package com.norsatix.meifeng.ui.components.articleeditor3.foundation

import android.view.View
import androidx.compose.ui.unit.Density

/**
 * Makes the platform magnifiers shown over a view.
 */
interface PlatformMagnifierFactory {
    /**
     * Whether a magnifier's zoom can change after it was made.
     */
    val canUpdateZoom: Boolean

    /**
     * Makes one magnifier over view, starting at initialZoom; when canUpdateZoom is false, that
     * zoom stays.
     */
    fun create(style: MagnifierStyle, view: View, density: Density, initialZoom: Float): PlatformMagnifier
}

/**
 * The look asked of a magnifier. The API 28 factory makes the framework's default magnifier and
 * reads none of it.
 */
class MagnifierStyle

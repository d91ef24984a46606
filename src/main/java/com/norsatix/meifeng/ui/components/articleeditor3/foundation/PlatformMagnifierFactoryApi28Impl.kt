package com.norsatix.meifeng.ui.components.articleeditor3.foundation

import android.os.Build
import android.view.View
import android.widget.Magnifier
import androidx.annotation.RequiresApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

/**
 * Implementation of [PlatformMagnifierFactory] backed by a framework [Magnifier].
 *
 * This implementation does not support updating the zoom of the magnifier after it has been
 * created.
 */
@RequiresApi(Build.VERSION_CODES.P)
@Suppress("DEPRECATION") // The Magnifier(View) constructor is deprecated.
object PlatformMagnifierFactoryApi28Impl : PlatformMagnifierFactory {
    /**
     * The zoom is fixed when the framework magnifier is built, so the zoom passed to update is
     * ignored.
     */
    override val canUpdateZoom: Boolean = false

    override fun create(
        style: MagnifierStyle,
        view: View,
        density: Density,
        initialZoom: Float
    ): PlatformMagnifierImpl {
        // Built with the default framework style; style, density and initialZoom are not applied,
        // so every magnifier looks the same whatever the caller asks for.
        val magnifier = Magnifier(view)
        return PlatformMagnifierImpl(magnifier)
    }

    /**
     * Implementation of [PlatformMagnifier] for API 28+ which expects to be backed by a
     * [Magnifier] instance.
     *
     * @param magnifier The magnifier instance this object is wrapping.
     */
    open class PlatformMagnifierImpl(
        val magnifier: Magnifier
    ) : PlatformMagnifier {
        override val size: IntSize
            get() = IntSize(magnifier.width, magnifier.height)

        override fun updateContent() = magnifier.update()

        /**
         * zoom and magnifierCenter are ignored, which matches canUpdateZoom being false.
         */
        override fun update(
            sourceCenter: Offset,
            magnifierCenter: Offset,
            zoom: Float
        ) {
            // Only the source position is passed; the framework positions the magnifier itself.
            magnifier.show(sourceCenter.x, sourceCenter.y)
        }

        /**
         * Hides the window; the same instance can be shown again by a later update call.
         */
        override fun dismiss() {
            magnifier.dismiss()
        }
    }
}

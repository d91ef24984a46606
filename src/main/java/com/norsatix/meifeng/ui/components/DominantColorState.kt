package com.norsatix.meifeng.ui.components

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.animation.animateColorAsState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Colours taken from an image: color is the image's most common colour that isColorValid accepts,
 * onColor is black or white, whichever reads better on it. Until an image gives one, and after
 * reset, they are the defaults.
 */
@Stable
class DominantColorState(
    private val context: Context,
    private val defaultColor: Color,
    private val defaultOnColor: Color,
    private val isColorValid: (Color) -> Boolean,
) {
    var color by mutableStateOf(defaultColor)
        private set
    var onColor by mutableStateOf(defaultOnColor)
        private set

    suspend fun updateColorsFromImageUrl(url: String) {
        // At most 64 pixels a side keeps the count to about 4096 pixels; getPixels cannot read
        // hardware bitmaps, hence allowHardware(false).
        val result = context.imageLoader.execute(
            ImageRequest.Builder(context).data(url).size(64).allowHardware(false).build()
        )
        // A failed load, or a result that gives no bitmap, restores the defaults.
        val bitmap = (result as? SuccessResult)?.drawable?.toBitmap() ?: return reset()
        // Counting runs on Dispatchers.Default so the calling thread is not held up.
        val dominant = withContext(Dispatchers.Default) { dominantColor(bitmap) }
        if (dominant == null) {
            reset()
        } else {
            color = dominant
            // A tie picks white; for pure white, contrast is 1 against white and 21 against black,
            // so black is chosen.
            onColor = if (dominant.contrastAgainst(Color.White) >= dominant.contrastAgainst(Color.Black)) Color.White else Color.Black
        }
    }

    fun reset() {
        color = defaultColor
        onColor = defaultOnColor
    }

    /** Counts the pixels by colour, rounded to 4 bits a channel, and takes the most common valid. */
    private fun dominantColor(bitmap: Bitmap): Color? {
        // One int per pixel, packed ARGB.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // Fully transparent pixels are skipped; for example 0xFF3A7BC4 becomes 0xFF3878C8: each
        // channel moves to the middle of its 16-wide bucket and alpha becomes opaque.
        return pixels.filter { it ushr 24 != 0 }
            .groupingBy { it and 0xF0F0F0 or 0xFF080808.toInt() }
            .eachCount().entries
            .sortedByDescending { it.value }
            .map { Color(it.key) }
            .firstOrNull(isColorValid)
    }
}

@Composable
fun rememberDominantColorState(isColorValid: (Color) -> Boolean = { true }): DominantColorState {
    val context = LocalContext.current
    val defaultColor = MaterialTheme.colorScheme.primary
    val defaultOnColor = MaterialTheme.colorScheme.onPrimary
    // Keyless remember: later theme changes or a new isColorValid are not picked up by this state.
    return remember { DominantColorState(context, defaultColor, defaultOnColor, isColorValid) }
}

/**
 * Gives content a theme whose primary and onPrimary are the state's colours, changing with an
 * animation.
 */
@Composable
fun DynamicThemePrimaryColorsFromImage(dominantColorState: DominantColorState, content: @Composable () -> Unit) {
    // Both colours animate separately, so primary and onPrimary can briefly be out of step.
    val primary by animateColorAsState(dominantColorState.color, label = "primary")
    val onPrimary by animateColorAsState(dominantColorState.onColor, label = "onPrimary")
    MaterialTheme(
        colorScheme = MaterialTheme.colorScheme.copy(primary = primary, onPrimary = onPrimary),
        content = content,
    )
}

/** The contrast ratio of this colour against background, from 1 to 21. */
fun Color.contrastAgainst(background: Color): Float {
    val lighter = maxOf(luminance(), background.luminance())
    val darker = minOf(luminance(), background.luminance())
    // Black against white gives (1 + 0.05) / (0 + 0.05) = 21; equal colours give 1.
    return (lighter + 0.05f) / (darker + 0.05f)
}

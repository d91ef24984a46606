/*
 * Groups the scale and offset states with the container and content sizes and a transformable
 * state. reset returns the scale to 1 and both offsets to 0 and leaves the sizes unchanged.
 */
package app.ui3

import androidx.compose.foundation.gestures.TransformableState
import app.crop.Dimension
import app.crop.FloatState

class ZoomState(
    val _scale: FloatState,
    val _offsetX: FloatState,
    val _offsetY: FloatState,
    val _containerW: Dimension,
    val _containerH: Dimension,
    val _contentW: Dimension,
    val _contentH: Dimension,
    val transformableState: TransformableState,
) {

    fun getScale(): Float {
        return _scale.value;
    }

    fun reset() {
        _scale.value = 1f;
        _offsetX.value = 0f;
        _offsetY.value = 0f;
    }
}

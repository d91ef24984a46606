/*
 * Holds window bounds together with a display density, with equality, hashing and text form taken
 * over both.
 */
package window.metrics

import android.graphics.Rect
import window.core.Bounds

class WindowMetrics(
    private val _bounds: Bounds,
    val density: Float
) {
    constructor(bounds: Rect, density: Float) : this(Bounds(bounds), density)

    /**
     * Builds a new Rect on each read, so a caller that changes it leaves the stored bounds
     * unchanged.
     */
    val bounds: Rect
        get() = Rect(_bounds.left, _bounds.top, _bounds.right, _bounds.bottom)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Needs an exact class match, so a subclass instance never equals a WindowMetrics.
        if (javaClass != other?.javaClass) return false

        other as WindowMetrics
        if (_bounds != other._bounds) return false
        if (density != other.density) return false

        return true
    }

    override fun hashCode(): Int {
        var result = _bounds.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String {
        return "WindowMetrics(_bounds=$_bounds, density=$density)"
    }
}

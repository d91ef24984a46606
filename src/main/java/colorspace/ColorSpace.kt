/*
 * Abstract base for color spaces described by a model, an id and a name. The constructor validates
 * the name and id. Subclasses supply per-component ranges, packing, luminance and transforms,
 * while equality and hashing use id, name and model.
 */
package colorspace

import androidx.compose.ui.graphics.colorspace.ColorModel

abstract class ColorSpace(val model: ColorModel, val id: Int, val name: String) {
    init {
        require(name.isNotEmpty()) { "The name of a color space cannot be null and must contain at least 1 character" }
        // Ids from -1 to 63 are accepted; for example, 64 throws IllegalArgumentException.
        require(id in -1..63) { "The id must be between -1 and 63" }
    }

    abstract fun getMinValue(component: Int): Float

    abstract fun getMaxValue(component: Int): Float

    abstract fun packRgb(r: Float, g: Float, b: Float): Long

    abstract fun getLuminance(r: Float, g: Float, b: Float): Float

    abstract fun transform(r: Float, g: Float, b: Float, alpha: Float, colorSpace: ColorSpace): Long

    /**
     * False unless a subclass overrides it.
     */
    open val isWideGamut: Boolean get() = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so instances of different subclasses never compare
        // equal, even with the same id, name and model.
        if (other == null || javaClass != other.javaClass) return false

        other as ColorSpace

        if (id != other.id) return false
        if (name != other.name) return false
        if (model != other.model) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + id
        return result
    }

    final override fun toString(): String {
        return "$name (id=$id, model=$model)"
    }
}

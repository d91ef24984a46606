/*
 * Builds a value key from a shape, a packed size, a layout direction, a density and an optional
 * shadow spec. equals, hashCode and toString all cover these same five fields, so two keys built
 * from matching inputs compare equal and hash alike.
 */
package app.render.shadow

import geometry.SizeOps

import graphics.ShapeSpec

import material.HashHelpers

import units.LayoutDir

class ShadowKey(
    var shape: ShapeSpec,
    var size: Long,
    var layoutDirection: LayoutDir,
    var density: Float,
    var shadow: ShadowSpec?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShadowKey) return false
        return shape == other.shape &&
          SizeOps.sameSize(size, other.size) &&
          layoutDirection == other.layoutDirection &&
          java.lang.Float.compare(density, other.density) == 0 &&
          shadow == other.shadow
    }

    override fun hashCode(): Int {
        var result = HashHelpers.mixLong(shape.hashCode() * 31, 31, size)
        result = (layoutDirection.hashCode() + result) * 31
        result = HashHelpers.mixFloat(density, result, 31)
        result += shadow?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "ShadowKey(shape=" + shape + ", size=" + SizeOps.describe(size) + ", layoutDirection=" + layoutDirection + ", density=" + density + ", shadow=" + shadow + ")"
    }
}

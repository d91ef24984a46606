package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

/**
 * PointRef objects keep a specific point in a set up to date as operations
 * are applied to the editor.
 */
interface PointRef {
    /**
     * Destructuring `val (point, affinity) = ref` yields current, then affinity.
     */
    var affinity: TextDirection
    var current: Point?

    operator fun component1(): Point? = this.current
    operator fun component2(): TextDirection = this.affinity

    fun unref(): Point?
}

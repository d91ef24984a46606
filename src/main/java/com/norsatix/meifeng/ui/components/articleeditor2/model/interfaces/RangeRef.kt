/*
 * Mutable holder for a range and its affinity; RangeRefService destructures it as (current,
 * affinity).
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

interface RangeRef {
    var current: Range?
    var affinity: RangeDirection

    fun unref(): Range?

    operator fun component1() = current

    operator fun component2() = affinity
}

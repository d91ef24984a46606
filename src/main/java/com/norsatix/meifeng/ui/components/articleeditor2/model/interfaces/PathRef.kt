package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

/**
 * PathRef objects keep a specific path in a set up to date as operations
 * are applied to the editor.
 */
interface PathRef {
    /**
     * Destructuring `val (path, affinity) = ref` yields current, then affinity.
     */
    var affinity: TextDirection
    var current: Path?

    operator fun component1(): Path? = this.current
    operator fun component2(): TextDirection = this.affinity

    fun unref(): Path?
}

/*
 * Tracks a mutable current path with an affinity, and can be destructured as (current, affinity).
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

interface PathRef {
    var current: Path
    var affinity: TextDirection

    operator fun component1(): Path {
        return current
    }

    operator fun component2(): TextDirection {
        return affinity
    }

    fun unref(): Path
}

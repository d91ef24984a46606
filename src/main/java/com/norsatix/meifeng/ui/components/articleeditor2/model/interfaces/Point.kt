package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

/**
 * The `Point` interface.
 *
 * Points represent a specific offset in a specific node of the document.
 *
 */
data class Point(val path: Path, val offset: Int) : Location {
    companion object {
        private val Zero = Point(Path.getEmptyPath(), 0)
        fun getZero() = Zero
    }

    fun compare(another: Point): Int {
        // Path.compare treats an ancestor as equal to its descendant, so those points fall back to
        // offsets: ([0], 5) is after ([0,1], 2).
        val compare = this.path.compare(another.path)
        if (compare == 0) {
            return when {
                this.offset < another.offset -> -1
                this.offset > another.offset -> 1
                else -> 0
            }
        }
        return compare
    }

    /**
     * Is the point after another?
     */
    fun isAfter(point: Point): Boolean {
        return this.compare(point) == 1

    }

    /**
     * Is the point before another?
     */
    fun isBefore(point: Point): Boolean {
        return this.compare(point) == -1
    }
}

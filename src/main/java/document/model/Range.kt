/*
 * Represents a selection between an anchor and a focus point, which may come in either document
 * order. isBackward decides the direction from the paths and then the offsets. toNormalizedPair
 * uses that direction to give callers a start-then-end pair.
 */
package document.model

class Range(

    /**
     * 绑定到该范围最远点的点。
     */
    val anchor: Point2,

    /**
     * 绑定到该范围滞留点的点。
     */
    val focus: Point2) : Ordered {

    fun copy(anchor: Point2 = this.anchor, focus: Point2 = this.focus): Range =
        Range(anchor, focus)

    fun isBackward(): Boolean {
        val a: Point2 = anchor
        val f: Point2 = focus
        var result: Int = a.path.compareTo(f.path)
        // Path comparison returns 0 for equal paths and also for ancestor pairs, so the offsets
        // then decide; anchor offset 5 and focus offset 2 on the same path give 1, a backward
        // range.
        if (result == 0)
            //如果路径一样,引入偏移量
            result = if (a.offset < f.offset) -1 else if (a.offset > f.offset) 1 else 0
        return result == 1
    }

    fun isCollapsed(): Boolean {

        return anchor == focus
    }

    fun isExpanded(): Boolean {

        return !isCollapsed()
    }

    fun toPair(): Pair<Point2, Point2> {

        return Pair(anchor, focus)
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is Range) return false
        if(anchor != other.anchor) return false
        if(focus != other.focus) return false
        return true
    }

    override fun hashCode(): Int {
        return anchor.hashCode() * 31 + focus.hashCode()
    }

    override fun toString(): String {
        return "Range(anchor=$anchor, focus=$focus)"
    }

    companion object {

        /**
         * 特殊值，用于范围的原始开始。
         */
        val ORIGIN: Range =
            Range(Point2.ORIGIN, Point2.ORIGIN)

        /**
         * 将范围标准化为先开始后结束的点对。支持向后和向前
         *
         */
        fun toNormalizedPair(range: Range): Pair<Point2, Point2> {
            val anchor: Point2 = range.anchor
            val focus: Point2 = range.focus
            // A backward range swaps its points so the earlier one comes first.
            return if (range.isBackward()) {
                Pair(focus, anchor)
            } else {
                Pair(anchor, focus)
            }
        }
    }


}

/*
 * Marks a position as a node path plus a character offset inside the text node at that path, with
 * value equality over both fields.
 */
package document.model

class Point2(

    /**
     * 该点所代表的节点路径。
     */
    val path: Path2,

    /**
     * 在点的路径引用的文本节点中的字符偏移量。
     * 注意,这个字符偏移量是相对于文本节点的,而不是相对于它的父元素。
     */

    val offset: Int) : Ordered {

    override fun equals(other: Any?): Boolean {

        if(this === other) return true
        if(other !is Point2) return false
        if(offset != other.offset) return false
        if(path != other.path) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal points hash alike.
        return path.hashCode() * 31 + offset
    }

    override fun toString(): String {
        return "Point(path=$path, offset=$offset)"
    }

    companion object {
        /**
         * 特殊值，用于点的原始开始。
         */
        val ORIGIN: Point2 =
            Point2(Path2.root, 0)
    }
}

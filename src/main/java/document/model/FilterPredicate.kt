package document.model

import editor.Editor

public class FilterPredicate public constructor(
    public val invertResult: Boolean,
    queries: NodeQueries,
    editor: Editor,
    public val checkChildrenFlag: Boolean
) : (Pair<Node, Path>) -> Boolean {

    /**
     * Matches only void elements, and only when the result is not inverted; every other node is
     * rejected.
     */
    override fun invoke(entry: Pair<Node, Path>): Boolean {
        val value = entry.first
        if (value is Element) {
            if (!invertResult) {
                if (value is VoidElement) {
                    return true
                }
            }
        }
        return false
    }
}

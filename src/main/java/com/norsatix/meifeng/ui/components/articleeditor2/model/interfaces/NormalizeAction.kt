/*
 * Normalizes the editor's dirty paths in two passes. The first pass normalizes each dirty path
 * that still holds an element with no children, without popping it. The second pass pops dirty
 * paths one at a time and normalizes each that still exists, until none remain or the iteration
 * limit is passed.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

internal class NormalizeAction(
    private val editor: Editor,
    private val outer: EditorInterface,
    private val operation: Operation,
) : () -> Unit {
    override fun invoke() {
        for (path in getDirtyPaths(editor)) {
            // Paths that no longer resolve are skipped, since earlier normalizing may have removed
            // their nodes.
            if (NodeService.has(editor, path)) {
                val (n, p) = outer.node(editor, path)
                if (n is Element) {
                    if (n.children.isEmpty()) {
                        editor.normalizeNode(Pair(n, p), operation)
                    }
                }
            }
        }
        // The limit is fixed from the count after the first pass, e.g. 3 dirty paths give 126, and
        // is not raised when normalizing adds paths.
        val max = getDirtyPaths(editor).size * 42
        var m = 0
        while (getDirtyPaths(editor).size != 0) {
            // Checking m > max lets max + 1 pops run before the error is thrown.
            if (m > max) {
                throw Error("Could not completely normalize the editor after " + max + " iterations! This is usually due to incorrect normalization logic that leaves a node in an invalid state.")
            }
            val dirtyPath = popDirtyPath(editor)
            if (NodeService.has(editor, dirtyPath)) {
                val (n, p) = outer.node(editor, dirtyPath)
                editor.normalizeNode(Pair(n, p), operation)
            }
            m++
        }
    }
}

/*
 * Normalizes the editor's dirty paths with the given operation. The first pass handles only
 * still-existing elements with no children. The loop then pops dirty paths until none remain,
 * because normalizing one node can mark others dirty.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

class NormalizeDirtyPaths(private val editor: Editor,private val owner: EditorInterface, private val operation: Operation): () -> Unit {
    override fun invoke() {
        for (path in editor.getDirtyPaths()) {

            // Paths whose node no longer exists are skipped instead of being looked up.
            if (NodeService.has(editor, path)) {
                val entry = owner.node(editor, path)
                val (node, _) = entry

                if (node is Element && node.children.isEmpty()) {
                    editor.normalizeNode(entry, operation)
                }
            }

        }

        // Since normalizing a node could cause other nodes to change we will repeat the above
        // process until no further changes happen.
        var iteration = 0
        val initialDirtyPathsLength = editor.getDirtyPaths().size
        // The cap scales with the dirty count after the first pass: for example, 3 paths allow 126
        // iterations. With zero paths the loop never runs.
        val maxIterations = initialDirtyPathsLength * 42

        while (editor.getDirtyPaths().isNotEmpty()) {

            if (iteration > maxIterations) {
                throw Error("Could not completely normalize the editor after $maxIterations iterations! This is usually due to incorrect normalization logic that leaves a node in an invalid state.")
            }
            // Each step takes one path off the dirty set, and normalizing it may add more.
            val path = editor.popDirtyPath()
            if (NodeService.has(editor, path)) {
                val entry = owner.node(editor, path)
                editor.normalizeNode(entry, operation)
            }
            iteration++
        }


    }

}

package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 *  Iterate through the dirty paths of the editor and normalize them.
 */
internal class NormalizeAction(
  private val editor: BaseEditor,
  private val owner: EditorImpl,
  private val operation: Operation,
) : () -> Unit {
  override fun invoke() {
    val getDirtyPaths = ::normalizeGetDirtyPaths
    val popDirtyPath = ::normalizePopDirtyPath

    // Empty elements are normalized first.
    for (dirtyPath in getDirtyPaths(editor)) {
      // A dirty path may no longer exist after earlier edits, so it is checked before lookup.
      if (NodeService.has(editor, dirtyPath)) {
        val entry = owner.node(editor, dirtyPath)
        val (node) = entry
        // Empty elements are handled in a first pass so later passes see filled elements.
        if (node is Element && node.children.isEmpty()) {
          editor.normalizeNode(entry, operation)
        }
      }
    }

    // Upper bound on the loop, so that normalization that never settles fails instead of hanging.
    val maxIterations = getDirtyPaths(editor).size * 42
    // We count iterations to prevent infinite operations
    var iteration = 0

    while (getDirtyPaths(editor).size != 0) {
      // Normalizing can add new dirty paths, so without this bound a rule that keeps re-dirtying
      // would loop forever.
      if (iteration > maxIterations) {
        throw Error(
          "Could not completely normalize the editor after " + maxIterations +
            " iterations! This is usually due to incorrect normalization logic that leaves a node in an invalid state."
        )
      }
      val dirtyPath = popDirtyPath(editor)

      // If the node doesn't exist in the tree, it does not need to be normalized.
      if (NodeService.has(editor, dirtyPath)) {
        val entry = owner.node(editor, dirtyPath)
        editor.normalizeNode(entry, operation)
      }
      iteration++
    }
  }
}

/*
 * Resolves a location to a path and collects the NodeService.levels entries that the match
 * predicate accepts. The list is yielded in order, or reversed, once the walk has ended.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

internal fun levelsOf(
  owner: EditorImpl,
  editor: BaseEditor,
  options: EditorLevelsOptions?,
): Sequence<Pair<Node, Path>> =
  sequence {
    val at =
      options?.at
        ?: run {
          // With no at option and no selection, the sequence yields nothing.
          editor.selection ?: return@sequence
        }
    val reverse = options?.reverse ?: false
    val voids = options?.voids ?: false
    val match = options?.match ?: LevelsAllMatch

    val levels = mutableListOf<Pair<Node, Path>>()
    val path = owner.path(editor, at)

    for (entry in NodeService.levels(editor, path)) {
      val (node, p) = entry
      if (!match(node, p)) continue
      levels.add(node to p)
      if (voids) continue
      // Only a matched void element stops the walk, and it is already kept when the walk stops.
      if (node is Element && owner.run { isVoid(editor, node) }) break
    }
    yieldAll(if (reverse) levels.reversed() else levels)
  }

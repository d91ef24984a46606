/*
 * Walks the editor tree between two paths through NodeService.nodes and yields the matching
 * entries. In Highest mode, only the first of each run of paths that compare equal to the last hit
 * is kept, Lowest keeps the last of such a run, and All keeps every match. With universal, results
 * are buffered, and nothing is yielded if a text node at a new path fails the match.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

internal fun nodesOf(
  owner: EditorImpl,
  editor: BaseEditor,
  options: EditorNodesOptions?,
): Sequence<Pair<Node, Path>> =
  sequence {
    val at =
      options?.at
        ?: run {
          // With no at option and no selection, the sequence yields nothing.
          editor.selection ?: return@sequence
        }
    val mode = options?.mode ?: All
    val universal = options?.universal ?: false
    val reverse = options?.reverse ?: false
    val voids = options?.voids ?: false
    val ignoreNonSelectable = options?.ignoreNonSelectable ?: false
    val match = options?.match ?: NodesAcceptAll

    val from: Path
    val to: Path

    // A Pair is taken as explicit (from, to) paths; any other value is cast to a Location and
    // resolved to its start and end leaf paths.
    if (at is Pair<*, *>) {
      from = at.first as Path
      to = at.second as Path
    } else {
      val range = at as Location
      val start = owner.path(editor, range, EditorLeafOptions(edge = Start))
      val end = owner.path(editor, range, EditorLeafOptions(edge = End))
      // When reversed, the ends are swapped, so the walk runs from end to start.
      from = if (reverse) end else start
      to = if (reverse) start else end
    }

    val matches = mutableListOf<Pair<Node, Path>>()
    var hit: Pair<Node, Path>? = null

    val sequence =
      NodeService.nodes(
        root = editor,
        options = NodeDescendantsOptions(
          from = from,
          to = to,
          reverse = reverse,
          pass = NodeEntryFilter(voids, owner, editor, ignoreNonSelectable)
        ),
      )

    for (entry in sequence) {
      val (node, path) = entry
      // This drops the unselectable element itself from the results before it can become the hit.
      if (ignoreNonSelectable && node is Element && !owner.isSelectable(editor, node)) {
        continue
      }

      // 与上一个命中的路径比较结果为 0 时，视为处于其下层
      val isNewPath = hit == null || path.compare(hit.second) != 0
      val shouldSkipDueToHighest = mode == Highest && !isNewPath
      if (shouldSkipDueToHighest) {
        continue
      }

      if (!match(node, path)) {
        if (universal && isNewPath && node is Text) {
          return@sequence
        }
        continue
      }

      // In Lowest mode, a matched entry at the same path as the hit replaces it, so the last entry
      // of the run wins.
      if (mode == Lowest && !isNewPath) {
        hit = node to path
        continue
      }

      // Lowest 模式下输出的是上一个命中，其余模式输出当前节点
      val emit = if (mode != Lowest) node to path else hit
      // emit is null only for the first Lowest match, which has no earlier hit to flush.
      if (emit != null) {
        if (universal) {
          matches.add(emit)
        } else {
          yield(emit)
        }
      }
      hit = node to path
    }

    if (mode == Lowest && hit != null) {
      if (universal) {
        matches.add(hit)
      } else {
        yield(hit)
      }
    }

    if (universal) {
      yieldAll(matches)
    }
  }

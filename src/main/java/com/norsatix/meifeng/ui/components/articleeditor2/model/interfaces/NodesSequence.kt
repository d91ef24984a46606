/*
 * Walks the nodes in a span and yields those passing match, reduced by mode. The span is an
 * explicit Pair of paths or the start and end leaf paths of a location, and NodeService.nodes
 * walks it with a NodeEntriesFilter. The hit variable carries the last accepted entry between
 * iterations, which is how Highest skips entries and Lowest delays output.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

import kotlin.sequences.SequenceScope

internal suspend fun SequenceScope<Pair<Node, Path>>.nodesSequence(
    options: EditorNodesOptions?,
    editor: Editor,
    outer: EditorInterface
) {
    val at = options?.at ?: editor.selection
    val mode = options?.mode ?: All
    val universal = options?.universal ?: false
    val reverse = options?.reverse ?: false
    val voids = options?.voids ?: false
    val ignoreNonSelectable = options?.ignoreNonSelectable ?: false
    val match: (Node, Path) -> Boolean = options?.match ?: NodesAlwaysTrue

    if (at == null) {
        return
    }

    val from: Path
    val to: Path
    // A Pair is taken as an explicit from/to span, and its elements are cast to Path unchecked.
    if (at is Pair<*, *>) {
        from = at.first as Path
        to = at.second as Path
    } else {
        val location = at as Location
        val first = outer.path(editor, location, EditorLeafOptions(edge = Start))
        val last = outer.path(editor, location, EditorLeafOptions(edge = End))
        // With reverse set, the end leaf path becomes the start of the walk.
        from = if (reverse) last else first
        to = if (reverse) first else last
    }
    val nodeEntries =
        NodeService.nodes(
            editor,
            NodeDescendantsOptions(from, to, reverse, NodeEntriesFilter(voids, outer, editor, ignoreNonSelectable))
        )

    val matches: MutableList<Pair<Node, Path>> = ArrayList()
    var hit: Pair<Node, Path>? = null
    for ((node, path) in nodeEntries) {
        if (ignoreNonSelectable && node is Element && !outer.isSelectable(editor, node)) {
            continue
        }
        val isLower = hit != null && path.compare(hit.second) == 0
        // hit做了节点的跟踪，有了hit已经就可以跟踪层级了
        // 如果模式是最高节点(非顶级节点)，并且刚好为同一层级则继续查找
        if (mode == Highest && isLower) {
            continue
        }
        if (!match(node, path)) {
            // In universal mode an unmatched Text returns before the buffered matches are yielded,
            // so the sequence emits nothing.
            if (universal && !isLower && node is Text) {
                return
            }
            continue
        }
        // Lowest replaces the pending hit without emitting; e.g. A, then B comparing equal to A,
        // then C gives B when C arrives and C after the loop.
        if (mode == Lowest && isLower) {
            hit = Pair(node, path)
            continue
        }
        if (mode != Lowest) {
            hit = Pair(node, path)
        }
        // In Lowest mode hit is still the previous entry here, so it is emitted before the current
        // one becomes pending.
        if (hit != null) {
            if (universal) matches.add(hit) else yield(hit)
        }
        hit = Pair(node, path)
    }
    // The last pending Lowest match is only flushed here.
    if (mode == Lowest && hit != null ) {
        if (universal) matches.add(hit) else yield(hit)
    }
    if (universal) {
        yieldAll(matches)
    }
}

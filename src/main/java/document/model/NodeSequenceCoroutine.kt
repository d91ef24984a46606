/*
 * Yields (node, path) pairs from a walk of the editor tree over a span, keeping the nodes that
 * pass a match predicate under a PathAffinity mode. The span is options.at or, failing that, the
 * editor's selection. A pair of paths is used as given, and anything else is resolved to its start
 * and end edges, which are swapped when reverse is set. An AncestorPositionsCollector drives the
 * walk, with an ElementFilter built from the voids flag. The loop keeps the last hit in lastNode:
 * AFTER mode drops repeats at its path, and INSIDE mode holds each hit back until a later one
 * arrives.
 */
package document.model

import app.editor2.BaseEditorImpl

public suspend fun SequenceScope<Pair<Node, Path2>>.nodeSequence(options: EditorNodesOptions, editor: BaseEditorImpl) {
    var at = options.at
    // With no position and no selection, the sequence ends without yielding anything.
    if (at == null) {
        at = editor._selection
        if (at == null) {
            return
        }
    }
    val mode = if (options.mode != null) options.mode else PathAffinity.BEFORE
    val reverse = if (options.reverse != null) options.reverse else false
    val universal = if (options.voids != null) options.voids else false
    val ignoreNonSelectable = if (options.ignoreNonSelectable != null) options.ignoreNonSelectable else false
    // Without a match predicate, every visited node counts as a hit.
    val match = options.match ?: { _: Node, _: Path2 -> true }
    val pair: Pair<Path2, Path2>
    if (at is Pair<*, *>) {
        // A pair is taken as (from, to) in its own order, and the reverse flag does not swap it.
        pair = Pair(at.component1() as Path2, at.component2() as Path2)
    } else {
        val ordered = at as Ordered
        val pathStart = EditorUtils.resolvePath(editor, ordered, PathOptions(Edge.START))
        val pathEnd = EditorUtils.resolvePath(editor, ordered, PathOptions(Edge.END))
        if (reverse != null && reverse) {
            pair = Pair(pathEnd, pathStart)
        } else {
            pair = Pair(pathStart, pathEnd)
        }
    }
    val valueIterator: Iterator<*> =
        iterator(AncestorPositionsCollector(NodeDescendantsOptions(pair.component1() as Path2, pair.component2() as Path2, reverse, ElementFilter(universal, editor, ignoreNonSelectable)), editor as Node, null))

    val arrayList = ArrayList<Pair<Node, Path2>>()
    var lastNode: Pair<Node, Path2>? = null
    var oldMatch = false
    while (valueIterator.hasNext()) {
        val node = valueIterator.next() as Pair<Node, Path2>
        // True when this node's path compares equal to the path of the last hit.
        val oldE = lastNode != null && node.component2().compareTo(lastNode.component2()) == 0
        // In AFTER mode a node at the same place as the last hit is skipped.
        if (mode != PathAffinity.AFTER || !oldE) {
            val test = match(node.component1(), node.component2())
            if (!test) {
                // A text leaf that is not under the last hit means the match does not hold everywhere.
                if (oldMatch && !oldE && node.component1() is BaseText) {
                    return
                }
                continue
            }
            // In INSIDE mode, a hit at the same path as the held one replaces it and nothing is
            // yielded.
            if (mode == PathAffinity.INSIDE && oldE) {
                lastNode = node
                continue
            }
            // INSIDE mode emits one hit behind, once it is known to be the lowest.
            if (mode != PathAffinity.INSIDE) {
                lastNode = node
            }
            if (lastNode != null) {
                if (!oldMatch) {
                    yield(lastNode)
                } else {
                    arrayList.add(lastNode)
                }
            }
            lastNode = node
        }
    }
    // The hit still held by INSIDE mode is emitted once the walk has ended.
    if (mode == PathAffinity.INSIDE && lastNode != null) {
        if (!oldMatch) {
            yield(lastNode)
        } else {
            arrayList.add(lastNode)
        }
    }
    if (oldMatch) {
        yieldAll(arrayList)
    }
}

package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

import kotlin.sequences.SequenceScope

suspend fun SequenceScope<Pair<Node, Path>>.nodesSequence(
    owner: EditorInterface,
    editor: Editor,
    options: EditorNodesOptions? = null
) {
    val at = options?.at ?: editor.selection ?: return
    val mode = options?.mode ?: All
    val universal = options?.universal ?: false
    val reverse = options?.reverse ?: false
    val voids = options?.voids ?: false
    val ignoreNonSelectable = options?.ignoreNonSelectable ?: false
    val nodeMatch = options?.match ?: DefaultNodesMatch()

    var from: Path
    var to: Path

    // A Pair location is read as explicit from and to paths, used as given even when reverse is
    // set.
    if (at is Pair<*, *>) {
        from = at.first as Path
        to = at.second as Path
    } else {
        val location = at as Location
        val first = owner.path(editor, location, EditorLeafOptions(edge = Start))
        val last = owner.path(editor, location, EditorLeafOptions(edge = End))

        // With reverse, iteration starts at the end edge, so the two edge paths swap.
        val arr = if (reverse) listOf(last, first) else listOf(first, last)
        from = arr[0]
        to = arr[1]
    }

    var matches: MutableList<Pair<Node, Path>> = mutableListOf()
    var prev: Pair<Node, Path>? = null

    val nodeEntries = NodeService.nodes(
        editor, NodeDescendantsOptions(from, to, reverse, NodeEntryFilter(voids, owner, editor, ignoreNonSelectable))
    )

    for (entry in nodeEntries) {
        val (n, p) = entry

        if (ignoreNonSelectable && n is Element && !owner.isSelectable(editor, n)) {
            continue
        }

        // A hit means the current path equals the pending match's path, as compared by
        // Path.compare.
        val hit = prev != null && entry.second.compare(prev.second) == 0

        // If we're looking for the highest matching ancestor, we stop if we
        // have already found one.
        if (mode == Highest && hit) {
            continue
        }

        // If the node doesn't match, we only terminate if the mode is
        // universal --- in all other modes, we just skip past it.
        if (!nodeMatch(n, p)) {
            // In universal mode, one unmatched text node outside a hit ends the walk and yields
            // nothing, since matches are only yielded at the end.
            if (universal && !hit && n is Text) {
                return
            }
            continue
        }

        // If we're looking for the lowest matching ancestor, we keep
        // replacing the previous match with the lower one.
        if (mode == Lowest && hit) {
            prev = entry
            continue
        }

        // Outside lowest mode, the current match is returned right away.
        if (mode !== Lowest) {
            // Outside lowest mode the pending entry becomes the current one, so it is emitted here
            // immediately.
            prev = entry
        }

        // If there is a pending match, we return it (or collect it when
        // universal) before moving on.
        if (prev != null) {
            if (universal) {
                matches.add(prev)
            } else {
                yield(prev)
            }
        }

        prev = entry
    }

    // Finally, if there is a last match remaining that we haven't returned
    // yet, we return it.
    if (prev != null && mode === Lowest) {
        if (universal) {
            matches.add(prev)
        } else {
            yield(prev)
        }
    }

    // Universal mode yields only after the whole range has matched.
    if (universal) {
        yieldAll(matches)
    }

}

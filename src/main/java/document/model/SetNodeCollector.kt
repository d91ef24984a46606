package document.model

import editor.Editor
import java.util.ArrayList

public class SetNodeCollector(
    private val operation: NodesOptions,
    private val receiver: Editor,
    private val queries: NodeQueries
) {

    public suspend fun SequenceScope<Pair<Node, Path>>.collect() {
        val location: Any? = operation.location ?: receiver.selection()
        val mode: Mode = operation.mode ?: Modes.ALL
        val reverse: Boolean = operation.reverse ?: false
        val voids: Boolean = operation.voids ?: false
        val checkChildren: Boolean = operation.checkChildren ?: false
        val match: (Node, Path) -> Boolean = operation.match ?: NodeMatcher(1)
        // With no location and no selection nothing is yielded.
        if (location == null) {
            return
        }
        val from: Path
        val to: Path
        if (location is Pair<*, *>) {
            from = location.first as Path
            to = location.second as Path
        } else {
            val at = location as Location
            val start = NodeQueries.pathAt(receiver, at, PathOptions(NodeQueries.START))
            val end = NodeQueries.pathAt(receiver, at, PathOptions(NodeQueries.END))
            // In reverse, walking runs from the end of the location back to its start.
            from = if (reverse) end else start
            to = if (reverse) start else end
        }
        val walkOptions = WalkOptions(from, to, reverse, FilterPredicate(voids, queries, receiver, checkChildren))
        val matches = ArrayList<Pair<Node, Path>>()
        val entries = iterator<Pair<Node, Path>> { with(NodeWalker(walkOptions, receiver)) { walk() } }
        // Matches are yielded as they are found; the collect-all path is never taken.
        val collectAll = false
        var hit: Pair<Node, Path>? = null
        while (entries.hasNext()) {
            val (node, path) = entries.next()
            // A node at the same path as the held hit counts as lower than it.
            val isLower = hit != null && path.compare(hit.second) == 0
            // In HIGHEST mode lower nodes are skipped once a hit is held.
            if (mode != Modes.HIGHEST || !isLower) {
                if (!match(node, path)) {
                    if (collectAll && !isLower && node is Text) {
                        return
                    }
                } else if (mode == Modes.LOWEST && isLower) {
                    hit = Pair(node, path)
                } else {
                    if (mode !== Modes.LOWEST) {
                        hit = Pair(node, path)
                    }
                    // The previous hit is yielded before the new one is held; in LOWEST mode the
                    // final hit is yielded after the loop.
                    if (hit != null) {
                        if (!collectAll) {
                            yield(hit)
                        } else {
                            matches.add(hit)
                        }
                    }
                    hit = Pair(node, path)
                }
            }
        }
        if (mode === Modes.LOWEST && hit != null) {
            if (!collectAll) {
                yield(hit)
            } else {
                matches.add(hit)
            }
        }
        if (collectAll) {
            yieldAll(matches)
        }
    }
}

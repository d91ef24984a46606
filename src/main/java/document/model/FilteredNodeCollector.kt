package document.model

import editor.Editor
import java.util.ArrayList
import java.util.Collections

public class FilteredNodeCollector(private val collector: LevelsOptions, receiver: Editor) {
    private val receiver: Editor = receiver

    public suspend fun SequenceScope<Pair<Node, Path>>.collect() {
        // Falls back to the selection; with neither, nothing is yielded.
        val location: Location = collector.location ?: receiver.selection() ?: return
        val reverse: Boolean = collector.reverse ?: false
        val voids: Boolean = collector.voids ?: false
        val match: (Node, Path) -> Boolean = collector.match ?: NodeMatcher(1)
        val list: MutableList<Pair<Node, Path>> = ArrayList<Pair<Node, Path>>()
        val path: Path = Paths.of(receiver, location, null)

        // Walks the levels of the path from the outermost node; non-matching levels are skipped.
        for (pair: Pair<Node, Path> in iterator<Pair<Node, Path>> { with(LevelWalker(path, receiver)) { walk() } }) {
            val node: Node = pair.component1()
            val nodePath: Path = pair.component2()
            if (!match(node, nodePath)) {
                continue
            }
            list.add(Pair(node, nodePath))
            // With voids set, or for non-elements, the walk continues past this level.
            if (voids || node !is Element) {
                continue
            }
            // A matched void element ends the walk, since nothing below it is listed.
            if (node is VoidElement) {
                break
            }
        }
        // Reversal happens after collection, so reverse lists innermost first.
        if (reverse) {
            Collections.reverse(list)
        }
        yieldAll(list)
    }
}

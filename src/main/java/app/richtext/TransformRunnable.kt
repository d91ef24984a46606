/*
 * Runs one of three node transforms on the editor in context, chosen by mode and set up by a
 * MergeNodesOptions. Mode 0 merges the lowest matching node at the location into the matching node
 * before it. Mode 1 removes every lowest match. Any other mode removes matching blocks after
 * pulling back a range end that sits at offset zero. Each branch takes its location from
 * options.at and falls back to the editor selection. When both are null, it changes nothing.
 */
package app.richtext

import app.editor2.BaseEditorImpl
import document.model.AboveOptions
import document.model.Ancestor
import document.model.AncestorLevelsGenerator
import document.model.BaseText
import document.model.EditorMatcher
import document.model.EditorUtils
import document.model.Element2
import document.model.ImageElement
import document.model.LevelsGenerator
import document.model.LevelsOptions
import document.model.Location
import document.model.MergeNodeOperation
import document.model.Node
import document.model.NodeMode
import document.model.NodesGenerator
import document.model.NodesOptions
import document.model.Path2
import document.model.PathAffinity
import document.model.PathRef
import document.model.Point2
import document.model.PreviousOptions
import document.model.Range
import document.model.RemoveNodeOperation
import document.model.TextMatcher
import lambdas.IsBlockMatcher
import lookup.NodeLookup
import mappers.PairMapper
import matchers.BlockMatcher
import nodetransforms.NodeTransforms
import predicates.LevelPredicate
import selection.SelectionTransforms
import tasks.EditorTask
import texttransforms.TextTransforms

/**
 * options supplies at, hanging and voids, context is the editor that is read and changed, and mode
 * picks the branch in invoke.
 */
class TransformRunnable(
    val options: MergeNodesOptions,
    val context: BaseEditorImpl,
    val mode: Int,
) : () -> Unit {
    override operator fun invoke() {
        when (mode) {
            // Merges the matching node into its previous sibling.
            0 -> {
                val at = options.at
                var location: Location
                // With no explicit at, the selection is used, and a null selection ends the call
                // with no change.
                if (at == null) {
                    location = context.selection ?: return
                } else {
                    location = at
                }
                // Null hanging and voids count as false; options built with mask bit 8 set always
                // carry a null hanging.
                val hanging = options.hanging ?: false
                val voids = options.voids ?: false
                val nodeMode = NodeMode.LOWEST
                val match: (Node, Path2) -> Boolean
                // A Path2 location matches any child of its parent, so the merge works at that
                // path's level; other locations use EditorMatcher mode 5.
                if (location is Path2) {
                    val parent = EditorUtils.parent(context, location).first as Ancestor
                    match = NodeMatchPredicate(parent, 0)
                } else {
                    match = EditorMatcher(context, 5)
                }
                // Unless hanging is requested, a Range is first passed through unhangRange with
                // the voids flag.
                if (!hanging && location is Range) {
                    location = EditorUtils.unhangRange(context, location, voids)
                }
                var pathRef: PathRef? = null
                if (location is Range) {
                    // A collapsed range reduces to its anchor point. An expanded one has its
                    // content deleted, and the location becomes the tracked end point.
                    if (location.isCollapsed()) {
                        location = location.anchor
                    } else {
                        // The end edge is held in a point ref before the delete so that its
                        // position can be read back after the delete through unref.
                        val pointRef = EditorUtils.pointRef(context, Range.edges(location).second as Point2)
                        TextTransforms.delete(context, DeleteOptions(location, null, null, 62))
                        location = pointRef.unref()!!
                        // The selection is moved only when the location came from it, not when the
                        // caller gave at.
                        if (at == null) {
                            SelectionTransforms.select(context, location)
                        }
                    }
                }
                // current is the first lowest match at the location. previous is the matching node
                // before it. If either is null, nothing is merged.
                val current = EditorUtils.nodes(context, NodesOptions(location, match, nodeMode, null, voids, null, 88)).firstOrNull()
                if (current != null) {
                    val previous = EditorUtils.previous(context, PreviousOptions(location, match, nodeMode, voids))
                    if (previous != null) {
                        val node = current.first as Node
                        val path = current.second as Path2
                        val prevNode = previous.first as Node
                        val prevPath = previous.second as Path2
                        // Nothing is merged when either path is empty, that is the editor root.
                        if (path.size != 0 && prevPath.size != 0) {
                            // newPath is the destination for the move below and the path given to
                            // MergeNodeOperation.
                            val newPath = prevPath.next()
                            val commonPath = path.common(prevPath)
                            val isPreviousSibling = path.isSibling(prevPath)
                            val levels = sequence(LevelsGenerator(LevelsOptions(path, null, 14), context, null))
                                .map(PairMapper(24))
                                .toList()
                            // Keeps the levels below the common ancestor of the two paths, leaving
                            // out the node itself.
                            val endIndex = if (levels.isEmpty()) 0 else levels.size - 1
                            // With 4 levels and a common path of size 1, endIndex is 3 and
                            // subList(1, 3) keeps levels 1 and 2. A common path of size 3 or more
                            // gives an empty list, and minOf keeps the start from passing the end.
                            val ancestors = levels.subList(minOf(commonPath.size, endIndex), endIndex)
                            // The ancestor above path that LevelPredicate accepts among those
                            // levels is tracked by a path ref, so it can be removed after the move
                            // even if its path changes.
                            val emptyAncestor = EditorUtils.above(
                                context,
                                AboveOptions(path, LevelPredicate(27, ancestors, context), null, 8)
                            )
                            if (emptyAncestor != null) {
                                pathRef = EditorUtils.pathRef(context, emptyAncestor.second as Path2)
                            }
                            val position: Int
                            val properties: Map<*, *>
                            // Texts merge at the end of the previous text: a previous text "ab"
                            // gives position 2. Elements merge after the previous element's
                            // children: 3 children give 3. Mixed kinds throw.
                            if (node is BaseText && prevNode is BaseText) {
                                position = prevNode.text.length
                                properties = node.properties as MutableMap<String, String>
                            } else {
                                if (node !is Element2 || prevNode !is Element2) {
                                    throw Error(
                                        "Cannot merge the node at path [$path] with the previous sibling because it is not the same kind: $node $prevNode"
                                    )
                                }
                                position = prevNode.children.size
                                properties = node.properties
                            }
                            // A node that is not already the previous node's sibling is first
                            // moved to newPath inside withoutNormalizing, so the merge then joins
                            // neighbouring nodes.
                            if (!isPreviousSibling) {
                                val moveOptions = MoveNodesOptions(path, newPath, voids)
                                EditorUtils.withoutNormalizing(context, EditorTask(19, moveOptions, context))
                            }
                            // pathRef.current is read after the move. Mask 14 has bit 8 set, so
                            // hanging is null, and voids is kept as given.
                            if (pathRef != null) {
                                NodeTransforms.removeNodes(context, MergeNodesOptions(pathRef.current!!, voids, 14))
                            }
                            // An element without content, or an empty text that is not the first child, is removed instead of merged
                            val isEmptyElement = prevNode is Element2 && (
                                prevNode.children.isEmpty() ||
                                    prevNode.children.size == 1 &&
                                    prevNode.children[0] is BaseText &&
                                    (prevNode.children[0] as BaseText).text == "" &&
                                    prevNode !is ImageElement
                                )
                            // Because && binds tighter than ||, the ImageElement test applies only
                            // to the one-empty-text case. An image with one empty text is merged,
                            // while any element with no children is removed.
                            if (isEmptyElement || prevNode is BaseText && prevNode.text == "" && prevPath.last() != 0) {
                                NodeTransforms.removeNodes(context, MergeNodesOptions(prevPath, voids, 14))
                            } else {
                                context.apply(MergeNodeOperation(newPath, position, properties))
                            }
                            pathRef?.unref()
                        }
                    }
                }
            }

            // Removes the matching nodes.
            1 -> {
                // A null voids option leaves voids false, as the ?: false form does in the other
                // branches.
                val hanging = options.hanging ?: false
                var voids = false
                val voidsOption = options.voids
                if (voidsOption != null) {
                    voids = voidsOption
                }
                val nodeMode = NodeMode.LOWEST
                // With neither at nor a selection, this branch does nothing.
                val at = options.at ?: context.selection
                if (at != null) {
                    val match: (Node, Path2) -> Boolean =
                        if (at is Path2) NodeTransforms.matchPath(context, at) else EditorMatcher(context, 4)
                    val location = if (!hanging && at is Range) EditorUtils.unhangRange(context, at, voids) else at
                    // Each match becomes a path ref through TransformAction mode 0 before its node
                    // is looked up and removed.
                    val refs = EditorUtils.nodes(context, NodesOptions(location, match, nodeMode, null, voids, null, 88))
                        .map(TransformAction(context, 0))
                    for (ref in refs) {
                        val path = (ref as PathRef).unref()!!
                        // An empty path, the editor root, is never removed.
                        if (!path.isEmpty()) {
                            val node = EditorUtils.node(context, path).first as Node
                            context.apply(RemoveNodeOperation(node, path))
                        }
                    }
                }
            }

            // Removes the matching nodes, first trimming a range that hangs into the next block.
            else -> {
                val hanging = options.hanging ?: false
                val voids = options.voids ?: false
                val nodeMode = NodeMode.LOWEST
                var at = options.at ?: context.selection
                if (at != null) {
                    val match: (Node, Path2) -> Boolean =
                        if (at is Path2) NodeTransforms.matchPath(context, at) else IsBlockMatcher(context)
                    // Only an expanded range whose start and end both sit at offset 0 is trimmed.
                    // Collapsed ranges and ranges with any other offset are used as they are.
                    if (!hanging && at is Range) {
                        val affinity = EditorUtils.defaultAffinity
                        val range = at
                        val edges = Range.edges(range)
                        val start = edges.first as Point2
                        var end = edges.second as Point2
                        if (start.offset == 0 && end.offset == 0 && !range.isCollapsed()) {
                            val blockMatch = BlockMatcher(context)
                            // The block is the first entry from AncestorLevelsGenerator for the
                            // end's path, under blockMatch, that is neither a text nor that path
                            // itself. With none, blockPath is the empty path.
                            val endPath = PathAffinity.pathOf(context, end, null)
                            val levelsOptions = LevelsOptions(endPath, blockMatch, true, false)
                            val ancestors = iterator(AncestorLevelsGenerator(levelsOptions, context, null))
                            var block: Pair<Node, Path2>? = null
                            while (ancestors.hasNext()) {
                                val entry = ancestors.next() as Pair<*, *>
                                val node = entry.first as Node
                                val path = entry.second as Path2
                                if (node !is BaseText && endPath != path) {
                                    block = Pair(node, path)
                                    break
                                }
                            }
                            val blockPath = block?.second ?: Path2.EMPTY
                            val edge = PathAffinity.START
                            val point: Point2
                            val startLocation: Any = start
                            if (startLocation is Path2) {
                                val endEdge = PathAffinity.END
                                val leafPath = if (edge == endEdge) {
                                    NodeLookup.lastEntry(context, startLocation).second as Path2
                                } else {
                                    NodeLookup.firstEntry(context, startLocation).second as Path2
                                }
                                val leaf = NodeLookup.nodeAt(context, leafPath)
                                if (leaf !is BaseText) {
                                    throw Error(
                                        "Cannot get the $edge point in the node at path [$start] because it has no $edge text node."
                                    )
                                }
                                point = Point2(leafPath, if (edge == endEdge) leaf.text.length else 0)
                            } else {
                                point = start
                            }
                            // The text walk covers the start point up to the original end.
                            val textRange = Range(point, end)
                            val textOptions = NodesOptions(textRange, TextMatcher(0), null, true, false, null, 76)
                            val textNodes = iterator(NodesGenerator(textOptions, context, affinity, null))
                            // The first text node is skipped
                            var skip = true
                            while (textNodes.hasNext()) {
                                val entry = textNodes.next() as Pair<*, *>
                                val node = entry.first as Node
                                val path = entry.second as Path2
                                if (skip) {
                                    skip = false
                                    continue
                                }
                                val text = node as BaseText
                                // The new end is the first later text, in the generator's order,
                                // that is non-empty or lies before blockPath, placed at the end of
                                // that text: text "abc" at [0,1] gives Point2([0,1], 3).
                                if (text.text != "" || path.isBefore(blockPath)) {
                                    end = Point2(path, text.text.length)
                                    break
                                }
                            }
                            // If no text qualifies, end keeps its original value and the range is
                            // rebuilt unchanged.
                            at = Range(start, end)
                        }
                    }
                    val affinity = EditorUtils.defaultAffinity
                    val nodesOptions = NodesOptions(at, match, nodeMode, null, voids, null, 88)
                    // TransformAction mode 2 registers a ref for each match, and toList ends the
                    // node walk before any node is removed.
                    val refs = sequence(NodesGenerator(nodesOptions, context, affinity, null))
                        .map(TransformAction(context, 2))
                        .toList()
                    for (ref in refs) {
                        val path = (ref as PathRef).unref()!!
                        // The root path is skipped. Each other node is looked up again at its
                        // current path through PathAffinity.entry before removal.
                        if (!path.isEmpty()) {
                            val node = PathAffinity.entry(EditorUtils.defaultAffinity, context, path).first as Node
                            context.apply(RemoveNodeOperation(node, path))
                        }
                    }
                }
            }
        }
    }
}

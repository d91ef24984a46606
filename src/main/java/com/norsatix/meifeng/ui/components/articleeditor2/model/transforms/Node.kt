/*
 * Tree transforms on Editor that insert, lift, merge, move, remove, set, split, unset, unwrap and
 * wrap nodes. Each runs inside withoutNormalizing, so normalization waits until the whole batch is
 * done. A transform resolves a target (the explicit at, else the selection) and picks a default
 * match predicate. It collects matching entries with nodes and turns them into low-level
 * operations sent to apply. Each apply can shift later paths, so matches are held as path refs
 * before any change and resolved one at a time. Point and range refs carry positions across
 * deletes and splits. The higher transforms are built from the lower ones, with split and move
 * underneath most of them.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.BaseText
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Backward
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Descendant
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorAboveOptions
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorLevelsOptions
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorNextOptions
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorVoidOptions
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Highest
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.InsertNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Inward
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.MergeNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.MoveNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Point
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.PointRef
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.RangeMode
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.RangeRef
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.RemoveNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.SelectionMode
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.SetNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.SplitNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Text
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.above
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.after
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.end
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.isEdge
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.isEmpty
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.isEnd
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.isStart
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.leaf
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.levels
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.nodes
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.parent
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.point
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.previous
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.pathRef
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.pointRef
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.rangeRef
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.range
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.unhangRange
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.void_
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.withoutNormalizing

/**
 * Attribute map carried by split, merge and set operations. Keys and values are both strings, and
 * setNodes treats the literal value "null" as a request to drop that key.
 */
typealias NodeProperties = MutableMap<String, String>

/**
 * Inserts nodes as consecutive siblings. A range target is first reduced to a point by deleting
 * its content. A point is turned into a sibling path by splitting the enclosing matched node. Only
 * the first node decides the default match. Nothing is inserted under a void parent unless voids
 * is true. When select ends up true, the selection moves to the end of the last inserted node; it
 * defaults to true only when no at was given.
 */
fun Editor.insertNodes(nodes: List<Node>, options: TransformsInsertNodesOptions? = null) {
    withoutNormalizing {
        val hanging = options?.hanging ?: false
        val voids = options?.voids ?: false
        val mode = options?.mode ?: Lowest
        var at = options?.at
        var match = options?.match
        var select = options?.select

        // An empty list returns before the selection or the document is touched.
        if (nodes.isEmpty()) {
            return@withoutNormalizing
        }

        val node = nodes[0]

        // With no target the selection is used; failing that, the end of the document, or Path(0)
        // when the root has no children. Selecting is forced on here so the cursor follows the new
        // content.
        if (at == null) {
            at = selection ?: if (children.isNotEmpty()) end(Path.emptyPath) else Path(0)
            select = true
        }

        if (select == null) {
            select = false
        }

        if (at is Range) {
            if (!hanging) {
                at = unhangRange(at, voids)
            }

            if (at.isCollapsed) {
                at = at.anchor
            } else {
                val (_, end) = at.edges()
                // The ref on the range's end follows that position through the delete, so
                // afterwards at is the collapsed point where the removed content was.
                val pointRef = pointRef(end)
                delete(options = TransformsTextDeleteOptions(at))
                at = pointRef.unref()!!
            }
        }

        if (at is Point) {
            // The default match depends on the first node's kind. A text splits at the lowest
            // text, an inline element at text or inline level, and a block at block level. The
            // split therefore stops at the level where the new node can sit as a sibling.
            if (match == null) {
                if (node is Text) {
                    match = { n, _ -> n is Text }
                } else if (isInline(node as Element)) {
                    match = { n, _ -> n is Text || (n is Element && isInline(n)) }
                } else {
                    match = { n, _ -> n is Element && !isInline(n) }
                }
            }
            val point = at
            // If no ancestor of the point matches, nothing is inserted.
            val entry = nodes(
                options = EditorNodesOptions(
                    at = point.path,
                    match = match,
                    mode = mode as SelectionMode,
                    voids = voids
                )
            ).firstOrNull() ?: return@withoutNormalizing

            val matchedPath = entry.second
            val pathRef = pathRef(matchedPath)
            // Checked before splitting. At the end of the matched node, insertion goes at the path
            // after the one the ref reports; otherwise it goes at the reported path itself.
            val isAtEnd = isEnd(point, matchedPath)

            splitNodes(
                options = TransformsSplitNodesOptions(
                    at = at,
                    match = match,
                    voids = voids,
                    mode = mode
                )
            )

            val path = pathRef.unref()!!
            at = if (isAtEnd) path.next() else path
        }

        // The nodes go into the parent of the target path, starting at its last index. Example: at
        // = [2,1] gives batchDirty = [2] and insertion paths [2,1], [2,2] and so on, one per node
        // in order.
        val batchDirty = (at as Path).parent()
        var index = at.last()

        // Returns without inserting when the parent lies inside a void and voids is false.
        if (!voids && void_(options = EditorVoidOptions(at = batchDirty)) != null) {
            return@withoutNormalizing
        }

        for (node in nodes) {
            val path = batchDirty.concat(index)
            index++
            apply(InsertNodeOperation(path = path, node = node))
            // at advances in step with index, so after the loop it is one past the last inserted
            // node; the previous() below steps back onto that node.
            at = (at as Path).next()
        }

        at = (at as Path).previous()
        if (select) {
            val point = end(at)
            // A point on the empty path would be the root itself, which is not selected.
            if (point.path != Path.emptyPath) {
                select(point)
            }
        }
    }
}

/**
 * Moves each matched node one level up, out of its parent, with four cases by position. An only
 * child moves after the parent and the emptied parent is removed. A first child moves to the
 * parent's path, ahead of it. A last child moves right after the parent. A middle child is handled
 * by splitting the parent just after the node and then moving the node after the first half. Depth
 * below 2 throws, because the parent would be the root.
 */
fun Editor.liftNodes(options: TransformsLiftNodesOptions?) {
    withoutNormalizing {
        val at = options?.at ?: selection ?: return@withoutNormalizing
        val mode = options?.mode ?: Lowest
        val voids = options?.voids ?: false
        var match = options?.match

        if (match == null) {
            // A path target matches exactly the node now at that path, compared by identity.
            if (at is Path) {
                match = matchPath(this, at)
            } else {
                match = { n, _ -> n is Element && !isInline(n) }
            }
        }

        val matches = nodes(options = EditorNodesOptions(at = at, match = match, mode = mode as SelectionMode, voids = voids))
        // Refs are taken for all matches before anything moves, so each later path is still
        // correct after earlier lifts shift it.
        val pathRefs = matches.map { (_, path) -> pathRef(path) }.toList()
        for (pathRef in pathRefs) {
            val path = pathRef.unref()!!
            if (path.size < 2) {
                throw Error("Cannot lift node at a path [${path}] because it has a depth of less than 2.")
            }
            val parentNodeEntry = node(path.parent()) as Pair<Ancestor, Path>
            val (parentNode, parentPath) = parentNodeEntry
            val index = path.last()
            val size = parentNode.children.size
            if (size == 1) {
                val toPath = parentPath.next()
                moveNodes(options = TransformsMoveNodesOptions(at = path, to = toPath, voids = voids))
                removeNodes(options = TransformsMergeNodesOptions(at = parentPath, voids = voids))
            } else if (index == 0) {
                moveNodes(options = TransformsMoveNodesOptions(at = path, to = parentPath, voids = voids))
            } else if (index == size - 1) {
                val toPath = parentPath.next()
                moveNodes(options = TransformsMoveNodesOptions(at = path, to = toPath, voids = voids))
            } else {
                val splitPath = path.next()
                val toPath = parentPath.next()
                // Example: node [0,2] in a parent with 5 children. Splitting at [0,3] leaves
                // children 0 to 2 in [0] and the rest in the next node. The node, now the last
                // child of [0], is moved to [1], next to the first half.
                splitNodes(options = TransformsSplitNodesOptions(at = splitPath, voids = voids))
                moveNodes(options = TransformsMoveNodesOptions(at = path, to = toPath, voids = voids))
            }
        }
    }
}

/**
 * Merges the matched node into the node before it, which is found with previous using the same
 * match. If that node is not a sibling, the matched node is first moved to just after it. The
 * highest ancestor reduced to a single-child chain is removed. Then either an empty previous node
 * is removed, or a merge operation joins the two at position. Mixing a text with an element
 * throws.
 */
fun Editor.mergeNodes(options: TransformsMergeNodesOptions? = null) {
    withoutNormalizing {
        var match = options?.match
        var at: Location = options?.at ?: selection ?: return@withoutNormalizing
        val hanging = options?.hanging ?: false
        val voids = options?.voids ?: false
        val mode = options?.mode ?: Lowest

        if (match == null) {
            if (at is Path) {
                // With a path target, the match accepts any child of that path's parent by
                // identity, so both the node and its previous sibling qualify.
                val parentNode = parent(at, null).first
                match = { n, _ -> parentNode.children.any { it === n } }
            } else {
                match = { n, _ -> n is Element && !isInline(n) }
            }
        }

        if (!hanging && at is Range) {
            at = unhangRange(at, voids)
        }

        if (at is Range) {
            if (at.isCollapsed) {
                at = at.anchor
            } else {
                val (_, end) = at.edges()
                val pointRef = pointRef(end)
                delete(options = TransformsTextDeleteOptions(at))
                at = pointRef.unref()!!

                // The selection follows the collapsed point only when the caller gave no explicit
                // target.
                if (options?.at == null) {
                    select(at)
                }
            }
        }

        val nodeEntry = nodes(
            options = EditorNodesOptions(
                at = at,
                match = match,
                voids = voids,
                mode = mode as SelectionMode
            )
        ).firstOrNull() ?: return@withoutNormalizing

        val previousEntry = previous(
            options = EditorNextOptions(
                at = at,
                match = match,
                voids = voids,
                mode = mode
            )
        ) ?: return@withoutNormalizing

        val (node, path) = nodeEntry
        val (prevNode, prevPath) = previousEntry

        // If either entry is the root, there is nothing to merge.
        if (path.size == 0 || prevPath.size == 0) {
            return@withoutNormalizing
        }

        val newPath = prevPath.next()
        val commonPath = path.common(prevPath)
        val isPreviousSibling = path.isSibling(prevPath)

        // levels lists the nodes along path from the top down. The slice drops the levels shared
        // with the previous node and also the node itself, leaving the ancestors the move would
        // leave behind.
        val levels = levels(options = EditorLevelsOptions(at = path)).map { it.first }.toList()
            .let { it.subList(commonPath.size, it.size - 1) }
        val emptyAncestorMatch: (Node, Path) -> Boolean = { n, _ -> levels.contains(n) && hasSingleChildNest(this, n) }

        // With Highest, the topmost of those ancestors whose content is a single-child chain is
        // chosen. It would be left empty by the move, so it is tracked by a ref now and removed
        // after the node has left it.
        val emptyAncestorEntry = above(options = EditorAboveOptions(
            at = path,
            match = emptyAncestorMatch,
            mode = Highest
        ))

        val emptyAncestorRef = if (emptyAncestorEntry != null) pathRef(emptyAncestorEntry.second) else null

        val position: Int
        val props: NodeProperties

        if (node is Text && prevNode is Text) {
            position = prevNode.text.length
            // The merge position is the end of the previous node: its text length for texts and
            // its child count for elements. Example: previous text "ab" gives position 2. The
            // properties come from the node being merged in.
            props = node.attributes as NodeProperties
        } else if (node is Element && prevNode is Element) {
            position = prevNode.children.size
            props = node.attributes
        } else {
            throw Error("Cannot merge the node at path [${path}] with the previous sibling because it is not the same kind: ${node} ${prevNode}")
        }

        // A node that is not a sibling is moved directly after the previous node, so the merge
        // operation can join two neighbours at newPath.
        if (!isPreviousSibling) {
            moveNodes(options = TransformsMoveNodesOptions(
                at = path,
                to = newPath,
                voids = voids
            ))
        }

        if (emptyAncestorRef != null) {
            // The ref's current path is used because the move above may have shifted the ancestor.
            val emptyAncestorPath = emptyAncestorRef.current!!
            removeNodes(options = TransformsMergeNodesOptions(at = emptyAncestorPath, voids = voids))
        }

        // && binds tighter than ||, so two cases are removed instead of merged: an empty previous
        // element, or an empty previous text that is not the first child.
        if (prevNode is Element && isEmpty(prevNode) || prevNode is Text && prevNode.text == "" && prevPath.last() != 0) {
            removeNodes(options = TransformsMergeNodesOptions(at = prevPath, voids = voids))
        } else {
            // newPath is where the node now sits, right after the previous node, which is the node
            // the merge folds backwards.
            apply(
                MergeNodeOperation(
                    path = newPath,
                    position = position,
                    properties = props
                )
            )
        }

        emptyAncestorRef?.unref()
    }
}

/**
 * Moves every matched node to the destination path to, in document order. The destination is held
 * in a ref, so it follows the shifts caused by each earlier move. Nodes whose match resolves to
 * the root are skipped.
 */
fun Editor.moveNodes(options: TransformsMoveNodesOptions) {
    withoutNormalizing {
        val to = options.to
        val at = options.at ?: selection ?: return@withoutNormalizing
        val mode = options.mode ?: Lowest
        val voids = options.voids ?: false
        var match = options.match

        if (match == null) {
            if (at is Path) {
                match = matchPath(this, at)
            } else {
                match = { n, _ -> n is Element && !isInline(n) }
            }
        }

        // The ref is created before matches are collected and is released at the end.
        val toRef = pathRef(to)
        val nodeEntries = nodes(options = EditorNodesOptions(
            at = at,
            match = match,
            mode = mode as SelectionMode,
            voids = voids
        ))

        val pathRefs = nodeEntries.map { (_, path) -> pathRef(path) }.toList()

        for (pathRef in pathRefs) {
            val path = pathRef.unref()!!
            // The destination is read before the move, from the ref's current value.
            val newPath = toRef.current!!

            if (path.size != 0) {
                apply(MoveNodeOperation(path = path, newPath = newPath))
            }

            val toRefPathCurrent = toRef.current
            // When source and destination are siblings and the destination lies after the source,
            // the ref is stepped one further. The next node then lands after the one just moved,
            // which keeps the original order.
            if (toRefPathCurrent != null && newPath.isSibling(path) && newPath.isAfter(path)) {
                toRef.current = toRefPathCurrent.next()
            }
        }

        toRef.unref()
    }
}

/**
 * Removes every matched node. Each ref is resolved just before its removal, and a ref that no
 * longer resolves, for example because an earlier removal took its node, is skipped. The root is
 * never removed.
 */
fun Editor.removeNodes(options: TransformsMergeNodesOptions?) {
    withoutNormalizing {
        val hanging = options?.hanging ?: false
        val voids = options?.voids ?: false
        val mode = options?.mode ?: Lowest
        val at = options?.at ?: selection ?: return@withoutNormalizing
        var match = options?.match

        if (match == null) {
            if (at is Path) {
                match = matchPath(this, at)
            } else {
                match = { n, _ -> n is Element && !isInline(n) }
            }
        }

        val targetRange = if (!hanging && at is Range) {
            unhangRange(at, voids)
        } else {
            at
        }

        val nodeEntries = nodes(options = EditorNodesOptions(
            at = targetRange,
            match = match,
            mode = mode as SelectionMode,
            voids = voids
        ))

        // Refs are created for every match before any node is removed.
        val pathRefs = nodeEntries.map { (_, path) -> pathRef(path) }.toList()
        for (pathRef in pathRefs) {
            val path = pathRef.unref() ?: continue
            if (path.isNotEmpty()) {
                val node = node(path).first
                apply(RemoveNodeOperation(path = path, node = node))
            }
        }
    }
}

/**
 * Changes attributes on each matched node. For each node it builds two maps, the old values of
 * changed keys and their new values, and applies one SetNodeOperation only if some key changed.
 * With split and a range, both range ends are split first, so only the covered part of the content
 * receives the change.
 */
fun Editor.setNodes(props: Map<String, String>, options: TransformsSetNodesOptions?) {
    withoutNormalizing {
        var at: Location = options?.at ?: selection ?: return@withoutNormalizing
        var match = options?.match

        if (match == null) {
            if (at is Path) {
                match = matchPath(this, at)
            } else {
                match = { n, _ -> n is Element && !isInline(n) }
            }
        }

        // By default a key counts as changed when the new and old values differ; a missing old
        // value compares as "".
        val compare = options?.compare ?: { prop: String, nodeProp: String -> prop != nodeProp }
        val merge = options?.merge
        val hanging = options?.hanging ?: false
        val mode = options?.mode ?: Lowest
        val split = options?.split ?: false
        val voids = options?.voids ?: false

        if (!hanging && at is Range) {
            at = unhangRange(at)
        }

        if (split && at is Range) {
            val location = at
            // A collapsed range inside a non-empty leaf has nothing to split, so the transform
            // returns without setting anything.
            if (location.isCollapsed && leaf(location.anchor, null).first.text.isNotEmpty()) {
                return@withoutNormalizing
            }

            // The Inward ref keeps the range on the content between the two split points while
            // they are made.
            val rangeRef = rangeRef(location, Inward)
            val (start, end) = location.edges()
            // Any mode other than Lowest is mapped to Highest for the splits.
            val splitMode = (if (mode == Lowest) Lowest else Highest) as SelectionMode
            // The end is split before the start, so the first split cannot shift the start's path.
            // always forces a split unless the point already sits at the start or end of its own
            // leaf.
            splitNodes(
                options = TransformsSplitNodesOptions(
                    at = end,
                    match = match,
                    mode = splitMode as RangeMode,
                    always = !isEnd(end, end.path),
                    voids = voids
                )
            )

            splitNodes(
                options = TransformsSplitNodesOptions(
                    at = start,
                    match = match,
                    mode = splitMode as RangeMode,
                    always = !isStart(start, start.path),
                    voids = voids
                )
            )

            at = rangeRef.unref()!!
            if (options?.at == null) {
                select(at)
            }
        }

        val nodeEntries = nodes(options = EditorNodesOptions(
            at = at,
            match = match,
            mode = mode as SelectionMode,
            voids = voids
        ))

        for ((node, path) in nodeEntries) {
            val properties = mutableMapOf<String, String?>()
            val newProperties = mutableMapOf<String, String?>()

            // The root is skipped.
            if (path.size == 0) {
                continue
            }

            var hasChanges = false

            for ((key, newValue) in props) {
                // children and text are structure, not attributes, so they are never set here.
                if (key == "children" || key == "text") {
                    continue
                }

                val value = (node as Descendant).attributes[key]

                // Example: props {"bold":"null"} on a node whose bold is "true".
                // compare("null","true") is true, so properties gets bold = "true" and
                // newProperties gets no bold, and the operation drops the key.
                if (compare(newValue, value ?: "")) {
                    hasChanges = true
                    if (value != null) {
                        properties[key] = value
                    }

                    if (newValue != "null") {
                        // merge receives the old value, or "null" when the key is missing,
                        // together with the requested value.
                        newProperties[key] = if (merge != null) {
                            merge(value ?: "null", newValue)
                        } else {
                            newValue
                        }
                    }
                }
            }

            if (hasChanges) {
                apply(SetNodeOperation(path = path, properties = properties, newProperties = newProperties))
            }
        }
    }
}

/**
 * Splits the ancestors of a point, from the lowest level up to the highest matched node, applying
 * one SplitNodeOperation per level. height is the number of levels just above the point's leaf
 * that are left unsplit, so with height 0 the leaf text itself is split at the point's offset.
 * posRef and highRef are released in the finally block on every exit.
 */
fun Editor.splitNodes(options: TransformsSplitNodesOptions?) {
    withoutNormalizing {
        var at = options?.at ?: selection
        val mode = options?.mode ?: Lowest
        val voids = options?.voids ?: false

        var match = options?.match
        var height = options?.height ?: 0
        var always = options?.always ?: false

        if (match == null) {
            match = { n, _ -> n is Element && !isInline(n) }
        }

        // A range is reduced to a point by deleting its content; if that yields null, nothing is
        // split.
        if (at is Range) {
            at = deleteRange(this, at)
        }

        // A path target splits the parent of that node just before the node. Example: path [2,3]
        // with point path [2,3,0] gives height 2, depth 1 and lowestPath [2]. Position is then 3,
        // so node [2] splits at child index 3.
        if (at is Path) {
            val path = at
            val point = point(path)
            val parentNode = parent(path, null).first

            match = { n, _ -> n === parentNode }
            height = point.path.size - path.size + 1
            at = point
            always = true
        }

        if (at == null) {
            return@withoutNormalizing
        }

        // posRef follows the original position through each split with backward affinity and is
        // read at every level to test edges.
        val posRef = pointRef(at as Point, Backward)
        var highRef: PointRef? = null

        try {
            // The highest matched node bounds the loop. With no match, nothing is split, and the
            // finally block still releases the refs.
            val highest = nodes(options = EditorNodesOptions(
                at = at,
                match = match,
                mode = mode as SelectionMode,
                voids = voids
            )).firstOrNull() ?: return@withoutNormalizing
            val voidMatch = void_(options = EditorVoidOptions(
                at = at,
                mode = Highest
            ))

            // Inside a void when voids is false, height is reset so splitting starts at the void's
            // parent. For an inline void the point first moves to just after it, so the split
            // falls after the void; otherwise it falls before the void.
            if (!voids && voidMatch != null) {
                val (voidNode, voidPath) = voidMatch
                if (isInline(voidNode)) {
                    var afterPoint = after(voidPath)
                    if (afterPoint == null) {
                        // Nothing follows the inline void, so add an empty text to split into.
                        val text = BaseText("")
                        val afterPath = voidPath.next()
                        insertNodes(listOf(text), TransformsInsertNodesOptions(at = afterPath, voids = voids))
                        afterPoint = point(afterPath)
                    }
                    at = afterPoint
                }

                height = (at as Point).path.size - voidPath.size + 1
                always = true
            }

            // highRef tracks the split point so the selection can be placed on it afterwards.
            highRef = pointRef(at as Point)

            val depth = at.path.size - height
            val highestPath = highest.second
            val lowestPath = Path(at.path.subList(0, depth))
            val relativePoint = at.copy(path = Path(at.path.subList(depth, at.path.size)))
            // Example: point [0,1,0] at offset 4 with height 0 gives depth 3, lowestPath [0,1,0]
            // and position 4. The text splits at offset 4, then its parent [0,1] splits at child
            // index 1, and so on up.
            var position = if (height == 0) {
                relativePoint.offset
            } else {
                at.path[depth]
            }

            val levelsEntries = levels(options = EditorLevelsOptions(
                at = lowestPath,
                reverse = true,
                voids = voids
            ))

            for ((node, path) in levelsEntries) {
                // Stops above the highest match, at the root, or at a void element when voids is
                // false.
                if (path.size < highestPath.size || path.size == 0 || (!voids && node is Element && isVoid(node))) {
                    break
                }

                val current = posRef.current!!
                val isAtEnd = isEnd(current, path)
                val split: Boolean

                // Without always, a node whose edge the point sits on is not split. Position still
                // advances through isAtEnd, so the outer level splits after this node when the
                // point was at its end.
                if (!always && (posRef.current != null || posRef.affinity != null) && isEdge(current, path)) {
                    split = false
                } else {
                    val properties = (node as Descendant).attributes as NodeProperties
                    apply(SplitNodeOperation(path = path, position = position, properties = properties))
                    split = true
                }

                // The next level splits right after this node when it was split or the point is at its end.
                position = path.last() + if (split || isAtEnd) 1 else 0
            }

            // The selection follows the split point only when no explicit target was given; if the
            // ref no longer resolves, it goes to the document end.
            if (options?.at == null) {
                select(highRef?.current ?: end(Path.emptyPath))
            }
        } finally {
            posRef.unref()
            highRef?.unref()
        }
    }
}

/**
 * Unsets keys by calling setNodes with each key mapped to "null". setNodes records the old value
 * for such a key and gives no new one. compare, merge and hanging are not passed on, so setNodes
 * uses its defaults.
 */
fun Editor.unsetNodes(props: List<String>, options: TransformsUnsetNodesOptions?) {
    val properties = mutableMapOf<String, String>()
    for (prop in props) {
        properties[prop] = "null"
    }

    setNodes(properties, TransformsSetNodesOptions(
        at = options?.at,
        match = options?.match,
        mode = options?.mode,
        split = options?.split,
        voids = options?.voids
    ))
}

/**
 * Replaces each matched element with its children by lifting all of the element's children out of
 * it. Matches are processed last to first, so later lifts do not shift the paths of earlier ones.
 * A path target becomes that node's full range. Without split, the final lift meets a parent with
 * one child left, and liftNodes removes the emptied wrapper.
 */
fun Editor.unwrapNodes(options: TransformsUnsetNodesOptions?) {
    withoutNormalizing {
        val mode = options?.mode ?: Lowest
        val split = options?.split ?: false
        val voids = options?.voids ?: false

        val targetAt = options?.at ?: selection ?: return@withoutNormalizing
        var match = options?.match

        if (match == null) {
            if (targetAt is Path) {
                match = matchPath(this, targetAt)
            } else {
                match = { n, _ -> n is Element && !isInline(n) }
            }
        }

        var at = targetAt
        var rangeRef: RangeRef? = null

        if (at is Path) {
            at = range(at)
        }

        if (at is Range) {
            // The range ref follows the original target through the lifts for the split
            // intersection below.
            rangeRef = rangeRef(at)
        }

        val nodeEntries = nodes(options = EditorNodesOptions(
            at = at,
            match = match,
            mode = mode as SelectionMode,
            voids = voids
        ))

        val pathRefs = nodeEntries.map { (_, path) -> pathRef(path) }.toList()
        val reversedPathRefs = pathRefs.reversed()

        for (pathRef in reversedPathRefs) {
            val path = pathRef.unref()!!
            val node = node(path).first
            var range = range(path)

            if (split && rangeRef != null) {
                // With split, only the part of the node's range inside the tracked original range
                // is lifted, which splits the wrapper around that part.
                range = rangeRef.current!!.intersection(range)!!
            }

            // The lift matches only direct children of the node being unwrapped, compared by
            // identity.
            val unwrapLiftMatch: (Node, Path) -> Boolean = { n, _ -> node is Ancestor && node.children.any { it === n } }

            liftNodes(options = TransformsLiftNodesOptions(
                at = range,
                match = unwrapLiftMatch,
                voids = voids
            ))
        }

        rangeRef?.unref()
    }
}

/**
 * Wraps the matched nodes in element, once for each root that the target touches. Within a root,
 * the element is inserted right after the matched span, at the level of the span's common
 * ancestor. The matched top-level subtrees are then moved into it as its first children, keeping
 * their order.
 */
fun Editor.wrapNodes(element: Element, options: TransformsUnsetNodesOptions?) {
    withoutNormalizing {
        val targetAt = options?.at ?: selection ?: return@withoutNormalizing
        val mode = options?.mode ?: Lowest
        val split = options?.split ?: false
        val voids = options?.voids ?: false

        var match = options?.match

        if (match == null) {
            if (targetAt is Path) {
                match = matchPath(this, targetAt)
            } else if (isInline(element)) {
                match = { n, _ -> n is Text || (n is Element && isInline(n)) }
            } else {
                match = { n, _ -> n is Element && !isInline(n) }
            }
        }

        var at = targetAt

        // Both ends are split first, end before start, so that only the covered content is
        // wrapped; the Inward ref keeps the range on that content.
        if (split && at is Range) {
            val (start, end) = at.edges()
            val rangeRef = rangeRef(at, Inward)

            splitNodes(options = TransformsSplitNodesOptions(at = end, match = match, voids = voids))
            splitNodes(options = TransformsSplitNodesOptions(at = start, match = match, voids = voids))
            at = rangeRef.unref()!!

            if (options?.at == null) {
                select(at)
            }
        }

        // An inline wrapper is applied once per block element. A block wrapper uses the editor
        // itself as the only root, so it makes a single pass.
        val roots: (Node, Path) -> Boolean
        if (isInline(element)) {
            roots = { n, _ -> n is Element && !isInline(n) }
        } else {
            roots = { n, _ -> n is Editor }
        }
        val rootEntries = nodes(options = EditorNodesOptions(
            at = at,
            match = roots,
            mode = Lowest,
            voids = voids
        )).toList()

        for ((_, rootPath) in rootEntries) {
            // The range is limited to this root; a root with no overlap is skipped.
            val range = if (at is Range) at.intersection(range(rootPath)) else at
            if (range == null) {
                continue
            }

            val matchedEntries = nodes(options = EditorNodesOptions(
                at = range,
                match = match,
                mode = mode as SelectionMode,
                voids = voids
            )).toList()

            if (matchedEntries.isEmpty()) {
                continue
            }

            val firstEntry = matchedEntries.first()
            val lastEntry = matchedEntries.last()

            val (_, firstPath) = firstEntry
            val (_, lastPath) = lastEntry

            if (firstPath.isEmpty() && lastPath.isEmpty()) {
                continue
            }

            // A single matched node is wrapped alone, using its parent as the common ancestor;
            // otherwise the deepest shared ancestor of the first and last matches is used.
            val commonPath = if (firstPath == lastPath) {
                firstPath.parent()
            } else {
                firstPath.common(lastPath)
            }

            val matchedEntryRange = range(firstPath, lastPath)
            val parentNode = node(commonPath).first

            // Example: first [0,1,2] and last [0,3] give common [0] and index 2. lastPath cut to
            // [0,3] gives the element path [0,4], and the nodes move into [0,4,0]. A single node
            // [0,1] gives [0,2].
            val index = commonPath.size + 1
            val path = Path(lastPath.subList(0, index)).next()

            // Inserting after the span leaves the span's own paths unchanged for the move that
            // follows.
            insertNodes(listOf(element), TransformsInsertNodesOptions(
                at = path,
                voids = voids
            ))

            // Only direct children of the common ancestor inside the span match, so whole subtrees
            // move rather than their descendants.
            val wrapMatch: (Node, Path) -> Boolean = { n, _ -> parentNode is Ancestor && parentNode.children.any { it === n } }
            val lastReference = Path(path.plus(0) as MutableList<Int>)

            // Moving to the first child slot relies on moveNodes advancing its destination, so the
            // moved nodes keep their order inside the element.
            moveNodes(options = TransformsMoveNodesOptions(at = matchedEntryRange, match = wrapMatch, to = lastReference, voids = voids))
        }
    }
}

/**
 * Reports whether a node is a chain of only children that ends in a void element or a non-element
 * node. Example: an element with one element child, which in turn has one text child, gives true;
 * any element with two or more children gives false; the editor root always gives false.
 */
fun hasSingleChildNest(editor: Editor, node: Node): Boolean {
    if (node is Element) {
        if (editor.isVoid(node)) {
            return true
        } else if (node.children.size == 1) {
            return hasSingleChildNest(editor, node.children[0])
        } else {
            return false
        }
    } else if (node is Editor) {
        return false
    } else {
        return true
    }
}

/**
 * Reduces a range to a point. A collapsed range gives its anchor. Otherwise the content is
 * deleted, and the point the end was carried to by its ref is returned. The result is nullable,
 * and splitNodes returns without splitting when it is null.
 */
private fun deleteRange(editor: Editor, range: Range): Point? {
    val point: Point?

    if (range.isCollapsed) {
        point = range.anchor
    } else {
        val pointRef = editor.pointRef(range.edges().second)

        editor.delete(options = TransformsTextDeleteOptions(at = range))
        point = pointRef.unref()
    }

    return point
}

/**
 * Captures the node currently at path and matches by identity (===) rather than by path or
 * equality, so an equal but distinct node elsewhere is not matched.
 */
fun matchPath(editor: Editor, path: Path): (Node, Path) -> Boolean {
    val node = editor.node(path).first
    return { n, _ -> n === node }
}

/*
 * Editor commands that insert, lift, merge, move, remove, set, split, unset, unwrap and wrap
 * nodes. Each command resolves an optional location, falling back to the selection, and builds a
 * node predicate. It then collects matching entries from nodes() and applies low-level operations.
 * Every command runs inside withoutNormalizing, so the in-between states are left alone until the
 * whole command ends. Applying an operation shifts paths, so matches are turned into path refs
 * before any change and unref'd one at a time to get their current positions. Commands build on
 * each other: wrapNodes uses splitNodes, insertNodes and moveNodes, unwrapNodes uses liftNodes,
 * and mergeNodes and liftNodes use moveNodes and removeNodes.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Backward
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.BaseText
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Descendant
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorAboveOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorLevelsOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorNextOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorVoidOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Highest
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.InsertNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Inward
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.MergeNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.MoveNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Point
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.PointRef
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.RangeMode
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.RemoveNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.SelectionMode
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.SetNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.SplitNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Text
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.above
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.after
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.end
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.isEdge
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.isEmpty
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.isEnd
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.isStart
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.leaf
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.levels
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.nodes
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.parent
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.pathRef
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.point
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.pointRef
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.previous
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.range
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.rangeRef
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.unhangRange
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.void_
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.withoutNormalizing

typealias NodeProperties = MutableMap<String, String>

/**
 * Inserts the given nodes as consecutive siblings. The location is reduced to a Path in stages. A
 * Range is collapsed, or deleted down to a Point. A Point becomes a path by splitting the matched
 * node that holds it. The nodes then go into that path's parent, starting at its last index.
 */
fun Editor.insertNodes(
    nodes: List<Node>,
    options: TransformsInsertNodesOptions?
) {
    this.withoutNormalizing {
        // Unset options fall back to: ranges get unhung, void nodes are skipped and matching picks
        // the lowest node.
        val hanging = options?.hanging ?: false
        val voids = options?.voids ?: false
        val mode = options?.mode ?: Lowest
        var at = options?.at
        var match = options?.match
        var select = options?.select

        // An empty list does nothing. This check must come first because nodes[0] below sets the
        // default match.
        if (nodes.isEmpty()) {
            return@withoutNormalizing
        }
        val node = nodes[0]

        // Without an explicit location, select is forced to true, so the cursor ends after the
        // inserted nodes even if options asked otherwise.
        if (at == null) {
            at = if (selection != null) {
                selection
            } else if (children.isNotEmpty()) {
                this.end(Path.emptyPath)
            } else {
                // An editor with no children gets the nodes as its first children.
                Path(*intArrayOf(0))
            }
            select = true
        }

        val s = select ?: false

        // A non-collapsed range is deleted first. A point ref on its end edge follows that end
        // through the deletion, and the ref's final value becomes the insert point.
        if (at is Range) {
            val _at = if (!hanging) {
                unhangRange(at as Range, voids)
            } else {
                at!!
            }
            val r = _at as Range
            at = if (r.isCollapsed) {
                r.anchor
            } else {
                val (_, end1) = r.edges()
                val endRef = pointRef(end1)
                delete(TransformsTextDeleteOptions(_at))
                endRef.unref()!!
            }
        }

        if (at is Point) {
            // The default match depends only on the first node's kind. A Text targets texts, an
            // inline element targets texts or inline elements, and a block targets non-inline
            // elements. A mixed list therefore uses the first node's rule.
            if (match == null) {
                match = when {
                    node is Text -> {
                        { n: Node, _: Path -> n is Text }
                    }
                    isInline(node as Element) -> {
                        { n: Node, _: Path -> n is Text || n is Element && isInline(n) }
                    }
                    else -> {
                        { n: Node, _: Path -> n is Element && !isInline(n) }
                    }
                }
            }

            val point = at as Point
            // Only the first match along the point's path is used. If there is none, nothing is
            // inserted.
            val entry = nodes(EditorNodesOptions(point.path, match, mode as SelectionMode, voids = voids)).firstOrNull()

            if (entry == null) {
                return@withoutNormalizing
            }

            val path = entry.second
            // Whether the point sits at the end of the matched node is checked before splitting.
            // pathRef2 then records where that node is after splitNodes. At its end, the nodes go
            // right after that path; otherwise they go at that path itself.
            val isAtEnd = isEnd(point, path)
            val pathRef2 = pathRef(path)
            splitNodes(TransformsSplitNodesOptions(at as Point, match, mode, voids = voids))
            val p = pathRef2.unref()!!
            at = if (isAtEnd) {
                p.next()
            } else {
                p
            }
        }

        // From here at is a Path. Example: at [1,2] inserts the first node at [1,2] and the next
        // at [1,3].
        val parentPath = (at as Path).parent()
        var index = (at as Path).last()

        // Unless voids is set, nothing is inserted under a void ancestor.
        if (!voids && void_(EditorVoidOptions(parentPath)) != null) {
            return@withoutNormalizing
        }

        // Each InsertNodeOperation takes the next index so the list keeps its order. at is
        // advanced in step, which is why it ends one past the last inserted node.
        for (n in nodes) {
            val op = InsertNodeOperation(parentPath.concat(index), n)
            index++
            apply(op)
            at = (at as Path).next()
        }

        // At the end of the insertion we have an extra next()'d
        at = (at as Path).previous()

        // The cursor goes to the end of the last inserted node. Example: three nodes inserted at
        // [1,2] leave at = [1,4] after the previous() step.
        if (s) {
            val p = end(at)
            select(p)
        }
    }
}

/**
 * Moves each matched node up one level, out of its parent, splitting the parent when the node sits
 * in the middle. Matches become path refs before any move, because each move changes later paths.
 */
fun Editor.liftNodes(
    options: TransformsLiftNodesOptions?
) {
    this.withoutNormalizing {
        // With no location and no selection, nothing happens.
        val at = options?.at ?: this.selection ?: return@withoutNormalizing
        val mode = options?.mode ?: Lowest
        val voids = options?.voids ?: false
        var match = options?.match

        if (match == null) {
            // For a Path, the default predicate matches exactly the node now at that path,
            // compared by identity.
            if (at is Path) {
                match = matchPath(this, at)
            } else {
                match = { n, _ -> n is Element && !isInline(n) }
            }
        }

        val matches = nodes(EditorNodesOptions(at, match, mode as SelectionMode, voids = voids))
        val pathRefs = matches.map { pathRef(it.second) }.toList()

        for (pathRef in pathRefs) {
            val path = pathRef.unref()!!

            // A node at depth 1 is a direct child of the editor and has nowhere higher to go, so
            // this throws.
            if (path.size < 2) {
                throw Error("Cannot lift node at a path [$path] because it has a depth of less than 2.")
            }

            val parentEntry = node(path.parent())
            val parent = parentEntry.first as Ancestor
            val parentPath = parentEntry.second
            val index = path.last()
            val size = parent.children.size

            // Four cases by position in the parent. An only child moves after the parent, and the
            // now-empty parent is removed. Example: [2,0] in a one-child parent moves to [3], then
            // [2] is removed.
            if (size == 1) {
                val toPath = parentPath.next()

                moveNodes(TransformsMoveNodesOptions(
                    path,
                    to = toPath,
                    voids = voids,
                ))

                removeNodes(TransformsMergeNodesOptions(
                    parentPath,
                    voids = voids,
                ))
            } else if (index == 0) {
                moveNodes(TransformsMoveNodesOptions(
                    path,
                    to = parentPath,
                    voids = voids,
                ))
            } else if (index == size - 1) {
                // A last child goes right after the parent.
                val toPath = parentPath.next()

                moveNodes(TransformsMoveNodesOptions(
                    path,
                    to = toPath,
                    voids = voids,
                ))
            } else {
                // A middle child is handled by splitting the parent at the next sibling's path,
                // which leaves the node last in the left half; it then moves after that half.
                // Example: [0,1] in a three-child parent: the split at [0,2] leaves [0] with
                // children 0 and 1, then [0,1] moves to [1].
                val splitPath = path.next()
                val toPath = parentPath.next()

                splitNodes(TransformsSplitNodesOptions(
                    splitPath,
                    voids = voids,
                ))

                moveNodes(TransformsMoveNodesOptions(
                    path,
                    to = toPath,
                    voids = voids,
                ))
            }
        }
    }
}

/**
 * Merges the matched node into the one before it. Texts are joined at an offset; elements get the
 * children appended. The node is first moved next to its predecessor if needed. An ancestor left
 * holding only a single-child chain is removed. An empty predecessor is removed instead of merged.
 */
fun Editor.mergeNodes(
    options: TransformsMergeNodesOptions?
) {
    this.withoutNormalizing {
        var match = options?.match
        var at = options?.at ?: selection ?: return@withoutNormalizing
        val hanging = options?.hanging ?: false
        val voids = options?.voids ?: false
        val mode = options?.mode ?: Lowest

        // For a Path, the default matches any child of that path's parent, so the merge works at
        // the path's own level.
        if (match == null) {
            if (at is Path) {
                val pathEntry = parent(at, null)
                val pathNode = pathEntry.first as Ancestor
                match = { n, _ -> pathNode.children.any { it === n } }
            } else {
                match = { n, _ -> n is Element && !isInline(n) }
            }
        }

        // A range is unhung unless hanging is set, then reduced to a point. A collapsed range
        // gives its anchor. An expanded one is deleted and gives the tracked end point, which also
        // becomes the selection when no location was passed.
        at = if (!hanging && at is Range) {
            unhangRange(at, voids)
        } else {
            at
        }

        val r = at
        at = if (r is Range) {
            if (r.isCollapsed) {
                r.anchor
            } else {
                val endRef = pointRef(r.edges().second)
                delete(TransformsTextDeleteOptions(r))
                val endRef2 = endRef.unref()!!
                if (options?.at == null) {
                    select(endRef2)
                }
                endRef2
            }
        } else {
            r
        }

        // The node to merge is the first match at the point. The node it merges into is the
        // previous match before the point. If either is missing, nothing is merged.
        val firstEntry = nodes(EditorNodesOptions(at, match, mode as SelectionMode, voids = voids)).firstOrNull()

        if (firstEntry == null) {
            return@withoutNormalizing
        }

        val secondEntry = previous(EditorNextOptions(
            at,
            match,
            mode as SelectionMode,
            voids,
        ))

        if (secondEntry == null) {
            return@withoutNormalizing
        }

        val (node,path) = firstEntry
        val (prevNode,prevPath) = secondEntry

        // Neither entry may be the editor root, whose path is empty.
        if (path.size == 0 || prevPath.size == 0) {
            return@withoutNormalizing
        }

        // newPath is the slot right after the previous node, where the node must sit for the merge
        // operation.
        val newPath = prevPath.next()
        val commonPath = path.common(prevPath)
        val isPreviousSibling = path.isSibling(prevPath)
        // Only the levels from the common path's depth down, excluding the node itself, can be
        // removed as empty. Example: paths [0,1,0] and [0,0,2] share [0], so [0] and [0,1] qualify.
        val levels = levels(EditorLevelsOptions(path)).map{ it.first}.toList().let { it.subList(commonPath.size, it.size - 1) }
        // Of those levels, the highest ancestor that reduces to a single-child chain would be left
        // empty once the node moves out, so its path is tracked for removal.
        val emptyAncestorEntry = above(EditorAboveOptions(
            path,
            { n, _ -> levels.contains(n) && hasSingleChildNest(this, n) },
            Highest
        ))

        val emptyRef = if (emptyAncestorEntry != null) pathRef(emptyAncestorEntry.second) else null
        var properties: MutableMap<String,String>
        var position: Int

        when {
            // position is where the two join: the previous text's length or the previous element's
            // child count. Example: merging "lo" into "hel" gives 3. The merged node's attributes
            // travel on the operation.
            node is Text && prevNode is Text -> {
                position = prevNode.text.length
                properties = node.attributes as MutableMap<String, String>
            }

            node is Element && prevNode is Element -> {
                position = prevNode.children.size
                properties = node.attributes
            }

            else -> {
                throw Error(
                    "Cannot merge the node at path [$path] with the previous sibling " +
                            "because it is not the same kind: $node $prevNode"
                )
            }
        }

        // If the node isn't already the next sibling of the previous node, we move
        // the node to be so.
        if (!isPreviousSibling) {
            moveNodes(TransformsMoveNodesOptions(path,to = newPath,voids = voids))
        }

        // If there was going to be an empty ancestor of the node that was merged, we
        // remove it from the tree.
        if (emptyRef != null) {
            // The ref gives the empty ancestor's path as it is after the move.
            val pr = emptyRef.current!!
            removeNodes(TransformsMergeNodesOptions(pr, voids = voids))
        }
        // If the previous node is empty, we get rid of it, otherwise we merge
        if (prevNode is Element && isEmpty(prevNode) || prevNode is Text && prevNode.text=="" && prevPath.last()!=0) {
            removeNodes(TransformsMergeNodesOptions(prevPath,voids = voids))
        } else {
            // After the move, newPath is the node's own path, which the merge operation joins into
            // its previous sibling.
            apply(MergeNodeOperation(newPath, position, properties))
        }
        emptyRef?.unref()
    }
}

/**
 * Moves every matched node to the destination in document order. The destination is held in a path
 * ref so it stays valid as earlier moves renumber siblings.
 */
fun Editor.moveNodes(
    options: TransformsMoveNodesOptions
) {
    this.withoutNormalizing {
        val to = options.to
        val at = options.at ?: this.selection ?: return@withoutNormalizing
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

        val toRef = pathRef(to)
        val span = nodes(EditorNodesOptions(at,match,mode as SelectionMode, voids = voids))
        val pathRefs = span.map { pathRef(it.second) }.toList()

        for (pr in pathRefs) {
            val path = pr.unref()!!
            // The destination is read from the ref on each pass, because the previous move may
            // have shifted it.
            val newPath = toRef.current!!

            // The root, with an empty path, is never moved.
            if (path.size != 0) {
                apply(MoveNodeOperation(path,newPath))
            }

            // A move to a later sibling index shifts the target back, so advance it
            // to keep the moved nodes in order
            if (toRef.current != null && newPath.isSibling(path) && newPath.isAfter(path)) {
                toRef.current = toRef.current!!.next()
            }
        }
        toRef.unref()
    }
}

/**
 * Removes every matched node at the location. All paths become refs before anything is removed,
 * and a ref that resolves to null is skipped.
 */
fun Editor.removeNodes(
    options: TransformsMergeNodesOptions?
) {
    this.withoutNormalizing {
        val hanging = options?.hanging ?: false
        val voids = options?.voids ?: false
        val mode = options?.mode ?: Lowest
        val at = options?.at ?: this.selection ?: return@withoutNormalizing
        var match = options?.match

        if (match == null) {
            if (at is Path) {
                match = matchPath(this, at)
            } else {
                match = { n, _ -> n is Element && !isInline(n) }
            }
        }

        val location = if (!hanging && at is Range) {
            unhangRange(at, voids)
        } else {
            at
        }

        val span = nodes(EditorNodesOptions(location,match,mode as SelectionMode, voids = voids))
        val pathRefs = span.map { pathRef(it.second) }.toList()

        for (pr in pathRefs) {
            val path = pr.unref() ?: continue

            // The root is never removed. The node is read fresh so the operation carries its
            // current content.
            if (path.isNotEmpty()) {
                val node = node(path).first
                apply(RemoveNodeOperation(path, node))
            }
        }
    }
}

/**
 * Applies property changes to the matched nodes. A node gets a SetNodeOperation only if at least
 * one property changes; the operation carries both the old and the new values.
 */
fun Editor.setNodes(
    props: Map<String,String>,
    options: TransformsSetNodesOptions?
) {
    this.withoutNormalizing {
        var at = options?.at ?: this.selection ?: return@withoutNormalizing
        var match = options?.match

        if (match == null) {
            if (at is Path) {
                match = matchPath(this, at)
            } else {
                match = { n, _ -> n is Element && !isInline(n) }
            }
        }

        // compare decides whether a property counts as changed. By default any differing string
        // does, and a missing current value is compared as "".
        val compare = options?.compare ?: { prop: String, nodeProp: String -> prop != nodeProp }
        val merge = options?.merge
        val hanging = options?.hanging ?: false
        val mode = options?.mode ?: Lowest
        val split = options?.split ?: false
        val voids = options?.voids ?: false

        if (!hanging && at is Range) {
            at = unhangRange(at)
        }

        // With split, the matched nodes are split at the range edges so only the part inside the
        // range gets the properties.
        if (split && at is Range) {
            if (at.isCollapsed) {
                val text = leaf(at.anchor, null).first as Text

                // Nothing to set in a collapsed range inside a non-empty leaf
                if (text.text.isNotEmpty()) {
                    return@withoutNormalizing
                }
            }

            // The Inward range ref keeps the range on the inner halves made by the splits.
            val rangeRef = rangeRef(at, Inward)
            val (start, end) = at.edges()
            // Any mode other than Lowest is split as Highest.
            val splitMode: SelectionMode = if (mode == Lowest) Lowest else Highest

            // The end is split before the start, so splitting at the end does not shift the start
            // point. always is true unless the point already sits at the end (or, below, the
            // start) of its own leaf.
            splitNodes(TransformsSplitNodesOptions(
                end,
                match,
                splitMode as RangeMode,
                !isEnd(end,end.path), voids = voids
            ),)
            splitNodes(TransformsSplitNodesOptions(
                start,
                match,
                splitMode as RangeMode,
                !isStart(start,start.path), voids = voids
            ),)

            val r2 = rangeRef.unref()!!
            at = r2

            if (options?.at == null) {
                select(r2)
            }
        }

        val emptyString = ""

        for (n in nodes(EditorNodesOptions(at,match,mode as SelectionMode, voids = voids))) {
            val node = n.first
            val path = n.second
            val properties = mutableMapOf<String,String>()
            val newProperties = mutableMapOf<String,String>()

            // The root is skipped.
            if (path.size!=0) {

                var hasChanges = false

                for ((k,v) in props) {
                    val key = k
                    var newValue  = v

                    // children and text are never set as properties here.
                    if (key=="children" || key=="text") {
                        continue
                    }
                    val currentValue = (node as Descendant).attributes[key]

                    // Example: props {bold: "true"} on a node without bold compares "true" with ""
                    // and counts as a change. properties gets no entry because there was no old
                    // value, and newProperties gets bold = "true".
                    if (compare(newValue, currentValue ?: emptyString)) {
                        hasChanges = true
                        if (currentValue!=null) {
                            properties[key] = currentValue
                        }
                        // The string "null" means unset: the old value is still recorded, but no
                        // new value is written. With merge, the new value is merge(old, new), with
                        // "null" passed as old when there was none.
                        if (newValue!="null") {
                            if (merge!=null) {
                                val m = currentValue ?: "null"
                                newValue = merge(m,newValue)
                            }
                            newProperties[key] = newValue
                        }
                    }

                }

                if (hasChanges) {
                    apply(SetNodeOperation(path,properties,newProperties))
                }
            }
        }
    }
}

/**
 * Splits nodes at a point, one SplitNodeOperation per level, walking up from the bottom until it
 * passes the highest matching node. height skips that many levels at the bottom. always forces a
 * split even where the point sits on a node's edge.
 */
fun Editor.splitNodes(options: TransformsSplitNodesOptions?) {
    this.withoutNormalizing {
        var at = options?.at ?: this.selection
        val mode = options?.mode ?: Lowest
        val voids = options?.voids ?: false
        var partialPath: PointRef? = null

        var match = options?.match
        var height = options?.height ?: 0
        var always = options?.always ?: false

        if (match == null) {
            match = { n, _ -> n is Element && !isInline(n) }
        }

        // A range is first deleted and reduced to a point.
        if (at is Range) {
            at = deleteRange(this, at)
        }

        // A Path means splitting that node's parent just before the node. Example: at [1,2] with
        // start point path [1,2,0] gives height 3 - 2 + 1 = 2. Then depth is 1, lowestPath is [1],
        // and [1] is split at child index 2.
        if (at is Path) {
            val point = point(at)
            val parent = parent(at, null).first as Ancestor
            match = { n, _ -> n === parent }
            height = point.path.size - at.size + 1
            at = point
            always = true
        }

        if (at == null) {
            return@withoutNormalizing
        }

        // The Backward ref follows the original point through each split. Its current value is
        // used for the end and edge tests below.
        val beforeRef = pointRef(at as Point, Backward)

        try {
            val entry = nodes(EditorNodesOptions(at, match, mode as SelectionMode, voids = voids)).firstOrNull()

            if (entry == null) {
                return@withoutNormalizing
            }

            val voidEntry = void_(EditorVoidOptions(at, Highest))

            // Inside a void node: inline voids split right after themselves, and the split always happens.
            if (!voids && voidEntry!=null) {
                val (voidNode,voidPath) = voidEntry

                if (isInline(voidNode)) {
                    var after = after(voidPath)

                    // If nothing follows the inline void, an empty text is inserted after it so
                    // there is a point to split at.
                    if (after==null) {
                        val text = BaseText("")
                        val afterPath = voidPath.next()
                        insertNodes(listOf(text), TransformsInsertNodesOptions(afterPath, voids = voids,))
                        after = point(afterPath)
                    }
                    at = after
                }
                // height is set so splitting starts at the void's own level, leaving the void
                // itself whole.
                height = (at as Point).path.size - voidPath.size + 1
                always = true
            }

            val point = at as Point
            partialPath = pointRef(point)
            // depth is where splitting begins, lowestPath is the deepest node to split, and
            // location holds the rest of the path plus the offset.
            val depth = point.path.size - height
            val highestPath = entry.second
            val lowestPath = Path(point.path.subList(0,depth))
            val location = point.copy(Path(point.path.subList(depth,point.path.size)))

            // position is the text offset when height is 0. Otherwise it is the child index just
            // below lowestPath.
            var position = if (height == 0) location.offset else point.path[depth] + 0

            val splitPaths = levels(EditorLevelsOptions(lowestPath,null,true, voids))

            for (node in splitPaths) {
                val nodeValue = node.first
                val splitPath = node.second

                // Stop once above the highest matched node, at the root, or at a void.
                if (splitPath.size < highestPath.size || splitPath.size == 0 || !voids && nodeValue is Element && isVoid(nodeValue)) {
                    break
                }
                val pathRefCurrent = beforeRef.current!!

                val isEndPoint = isEnd(pathRefCurrent,splitPath)
                val split: Boolean

                // Nodes whose edge the point sits on are not split unless `always` is set.
                if (!always && (beforeRef.current != null || beforeRef.affinity != null) && isEdge(pathRefCurrent, splitPath)) {
                    split = false
                } else {
                    val pProps = (nodeValue as Descendant).attributes as MutableMap<String, String>
                    apply(SplitNodeOperation(splitPath,position,pProps))
                    split = true
                }

                // The next level up splits after the child just handled if that child was split or
                // the point was at its end, and at that child otherwise. Example: splitting [0,1]
                // then splits [0] at position 2.
                position = (if (split || isEndPoint) 1 else 0) + splitPath.last()
            }

            if (options?.at==null) {
                // Without an explicit location, the cursor goes to the tracked point, or to the
                // document end if the ref resolves to null.
                val mainSelection = partialPath.current ?: end(Path.emptyPath)
                select(mainSelection)
            }
        } finally {
            // The refs are released in finally, so they stop tracking even after an early return
            // or an exception.
            beforeRef.unref()
            partialPath?.unref()
        }
    }
}

/**
 * Removes the named properties by passing each one as "null" to setNodes. setNodes records the old
 * values and writes no new ones.
 */
fun Editor.unsetNodes(
    props: List<String>,
    options: TransformsUnsetNodesOptions?
) {
    val obj = mutableMapOf<String,String>()

    for (k in props) {
        obj[k] = "null"
    }

    this.setNodes(obj,TransformsSetNodesOptions(
        options?.at,
        options?.match,
        options?.mode,
        split = options?.split,
        voids = options?.voids
    ))
}

/**
 * Removes the matched wrapper nodes by lifting each one's direct children out of it. The wrappers
 * are processed in reverse document order.
 */
fun Editor.unwrapNodes(
    options: TransformsUnsetNodesOptions?
) {
    this.withoutNormalizing {
        val mode = options?.mode ?: Lowest
        val split = options?.split ?: false
        val voids = options?.voids ?: false
        val at = options?.at ?: this.selection ?: return@withoutNormalizing
        var match = options?.match

        if (match == null) {
            if (at is Path) {
                match = matchPath(this, at)
            } else {
                match = { n, _ -> n is Element && !isInline(n) }
            }
        }

        // A Path is widened to the node's full range so it can be tracked with a range ref.
        val r = if (at is Path) {
            range(at)
        } else {
            at
        }
        val currentRef = if (r is Range) rangeRef(r) else null
        val toRef = nodes(EditorNodesOptions(r,match,mode as SelectionMode, voids = voids))
        val pathRefs = toRef.map { pathRef(it.second) }.toList().reversed()

        for (pr in pathRefs) {
            val path = pr.unref()!!
            val nodex = node(path).first
            var rx = range(path)

            // With split, only children inside the original range are lifted, because the
            // wrapper's range is narrowed to its overlap with the tracked range.
            if (split && currentRef!=null) {
                val current = currentRef.current!!
                rx= current.intersection(rx)!!
            }
            // The predicate matches only direct children of this wrapper, by identity.
            liftNodes(TransformsLiftNodesOptions(
                rx,
                { n, _ -> nodex is Ancestor && nodex.children.any { it === n } },
                voids = voids
            ),)
        }
        currentRef?.unref()
    }
}

/**
 * Wraps matched nodes in the given element. Roots are the editor for a block wrapper and each
 * block for an inline one. Within each root, the run from the first to the last match is wrapped:
 * the element is inserted after the branch holding the last match, and the matched siblings are
 * moved into it.
 */
fun Editor.wrapNodes(
    element: Element,
    options: TransformsUnsetNodesOptions?
) {
    this.withoutNormalizing {
        var at = options?.at ?: this.selection ?: return@withoutNormalizing
        val mode = options?.mode ?: Lowest
        val split = options?.split ?: false
        val voids = options?.voids ?: false
        var match = options?.match

        if (match == null) {
            if (at is Path) {
                match = matchPath(this, at)
            } else if (isInline(element)) {
                match = { n, _ -> n is Text || n is Element && isInline(n) }
            } else {
                match = { n, _ -> n is Element && !isInline(n) }
            }
        }

        // With split, nodes are split at both range edges, end first. The Inward ref then gives
        // the range over the inner halves.
        if (split && at is Range) {
            val (start,end) = at.edges()
            val rangeRef = rangeRef(at, Inward)
            splitNodes(
                TransformsSplitNodesOptions(
                    end,
                    match,
                   voids = voids
            ))
            splitNodes(TransformsSplitNodesOptions(
                start,
                match,
                voids = voids
            ))
            at = rangeRef.unref()!!
            if (options?.at==null) {
                select(at)
            }
        }

        val roots: (Node, Path) -> Boolean
        if (isInline(element)) {
            roots = { n, _ -> n is Element && !isInline(n) }
        } else {
            roots = { n, _ -> n is Editor }
        }
        // Roots are collected into a list up front, because the insertions and moves below change
        // the tree.
        val rootMatches = nodes(EditorNodesOptions(at,roots,Lowest,voids = voids)).toList()

        for (rootMatch in rootMatches) {
            val rootPath = rootMatch.second
            // For a range, only the part inside this root is used. A root that does not overlap it
            // is skipped.
            val commonRange = if (at is Range) {
                at.intersection(range(rootPath))
            } else {
                at
            }

            if (commonRange == null) {
                continue
            }

            val matches = nodes(EditorNodesOptions(commonRange,match,mode as SelectionMode,voids = voids)).toList()

            if (matches.isNotEmpty()) {
                val first = matches.first()
                val last = matches.last()
                val firstPath = first.second
                val lastPath = last.second

                // A match on the root itself, with an empty path, cannot be wrapped.
                if (firstPath.isEmpty() && lastPath.isEmpty()) {
                    continue
                }

                // A single match is wrapped at its own level, so its parent is used as the common
                // path.
                val commonPath = if (firstPath==lastPath) firstPath.parent() else firstPath.common(lastPath)
                val range = range(firstPath,lastPath)
                val parentNode = node(commonPath).first
                val depth = commonPath.size + 1
                // The wrapper goes right after the branch holding the last match. Example: firstPath
                // [0,1] and lastPath [0,3] give commonPath [0] and wrapper [0,4].
                val wrapperPath = Path(lastPath.subList(0,depth)).next()
                insertNodes(listOf(element), TransformsInsertNodesOptions(wrapperPath, voids = voids))
                // Only direct children of the common parent that lie inside the range are moved,
                // into the wrapper's first child slot.
                moveNodes(TransformsMoveNodesOptions(
                     range,
                     { n, _ -> parentNode is Ancestor && parentNode.children.any { it === n } },
                     to = Path((wrapperPath + 0) as MutableList<Int>),
                     voids = voids ))
            }
        }
    }
}

/**
 * Returns true if the node reduces to a single chain. That is a void element, an element whose
 * only child is such a chain, or any node that is neither an element nor the editor, such as a
 * text. Example: an element holding one element holding one text gives true; the editor itself
 * gives false.
 */
internal fun hasSingleChildNest(editor: Editor, node: Node): Boolean {
    return if (node is Element) {
        if (editor.isVoid(node)) {
            true
        } else if (node.children.size==1) {
            hasSingleChildNest(editor,node.children[0])
        } else {
            false
        }
    } else if (node !is Editor) {
        true
    } else {false}
}

/**
 * Returns where the range's end lands after its content is deleted. A collapsed range needs no
 * deletion and returns its anchor.
 */
internal fun deleteRange(editor: Editor, range: Range): Point? {
    if (range.isCollapsed) {
        return range.anchor
    } else {
        val (_,end) = range.edges()
        val endRef = editor.pointRef(end)
        editor.delete(TransformsTextDeleteOptions(range))
        return endRef.unref()
    }
}

/**
 * The node at path is looked up once, at call time. The predicate then matches that same object by
 * identity, so it still finds the node after earlier moves change its path.
 */
fun matchPath(editor: Editor,path: Path) : (Node,Path) -> Boolean {
    val p = editor.node(path)
    val node = p.first
    return {n,_ -> n===node}
}

/*
 * Answers structural and positional queries on an editor's node tree and runs its normalization
 * loop. Locations are resolved to paths, points and ranges by path, point and range. Lazy
 * traversals come in layers: levels feeds above, nodes feeds string and positions, and positions
 * feeds after and before, which in turn feed next and previous. State for each editor lives in
 * maps keyed by the editor: the normalizing flag, the dirty path list with its matching string key
 * set, and the ref sets. withoutNormalizing switches normalize off around a block and then runs it
 * once.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

import com.norsatix.meifeng.ui.components.articleeditor2.model.EditorImpl
import com.norsatix.meifeng.ui.components.articleeditor2.model.utils.DIRTY_PATHS
import com.norsatix.meifeng.ui.components.articleeditor2.model.utils.DIRTY_PATH_KEYS
import com.norsatix.meifeng.ui.components.articleeditor2.model.utils.NORMALIZING
import com.norsatix.meifeng.ui.components.articleeditor2.model.utils.PATH_REFS
import com.norsatix.meifeng.ui.components.articleeditor2.model.utils.POINT_REFS
import com.norsatix.meifeng.ui.components.articleeditor2.model.utils.RANGE_REFS
import com.norsatix.meifeng.ui.components.articleeditor2.model.utils.getCharacterDistance
import com.norsatix.meifeng.ui.components.articleeditor2.model.utils.getWordDistance
import com.norsatix.meifeng.ui.components.articleeditor2.model.utils.splitByCharacterDistance

/**
 * Finds the nearest (Lowest, the default) or outermost enclosing non-text entry of the location
 * among the matched levels, or null when there is no location and no selection.
 */
fun Editor.above(options: EditorAboveOptions? = null): Pair<Node, Path>? {
    val voids = options?.voids ?: false
    val mode = options?.mode ?: Lowest
    val at = options?.at ?: selection ?: return null
    val match = options?.match

    val path = path(at)
    // Lowest reverses the root-to-leaf level list, so the deepest candidate is tested first and
    // returned.
    val reverse = mode == Lowest

    for ((n, p) in levels(EditorLevelsOptions(path, match, reverse, voids))) {
        if (n is Text) continue
        // For a range, the entry must contain both the anchor and focus paths. For a path or
        // point, only the entry at the location itself is skipped.
        if (at is Range) {
            if (p.isAncestor(at.anchor.path) && p.isAncestor(at.focus.path)) {
                return Pair(n, p)
            }
        } else {
            if (path != p) {
                return Pair(n, p)
            }
        }
    }

    return null
}

/**
 * Walks positions from the end of at to the end of the document and returns the one lying distance
 * steps away. It returns null when no position follows the start.
 */
fun Editor.after(at: Location, options: EditorAfterOptions? = null): Point? {
    val anchor = point(at, End)
    val focus = end(Path.emptyPath)

    val range = Range(anchor, focus)
    val distance = options?.distance ?: 1
    var d = 0
    var target: Point? = null

    for (p in positions(EditorPositionsOptions(range, options?.unit, voids = options?.voids))) {
        // The first position is at itself and is skipped via d != 1. With distance 1, the second
        // position becomes the target and the third iteration breaks. If positions run out first,
        // the last one reached is returned.
        if (d++ > distance) break
        if (d != 1) target = p
    }

    return target
}

/**
 * Mirrors after: it walks positions in reverse from the start of at back to the document start,
 * using the same counting.
 */
fun Editor.before(at: Location, options: EditorAfterOptions? = null): Point? {
    val anchor = start(Path.emptyPath)
    val focus = point(at, Start)
    val range = Range(anchor, focus)
    val distance = options?.distance ?: 1
    var d = 0
    var target: Point? = null

    for (p in positions(EditorPositionsOptions(range, options?.unit, true, options?.voids))) {
        if (d++ > distance) break
        if (d != 1) target = p
    }

    return target
}

fun Editor.deleteBackward(unit: TextUnit? = null) {
    deleteBackward(unit ?: Character)
}

fun Editor.deleteForward(unit: TextUnit? = null) {
    deleteForward(unit ?: Character)
}

fun Editor.deleteFragment(direction: TextDirection) {
    deleteFragment(direction)
}

fun Editor.edges(at: Location): Pair<Point, Point> {
    return Pair(start(at), end(at))
}

fun Editor.elementReadOnly(options: EditorElementReadOnlyOptions): Pair<Element, Path>? {
    val at = options.at
    val mode = options.mode
    val voids = options.voids

    val match = { n: Node, _: Path -> n is Element && isElementReadOnly(n) }

    // above already restricts matches to read-only elements, so the cast only narrows the node
    // type.
    return above(EditorAboveOptions(at, match, mode, voids)) as Pair<Element, Path>?
}

fun Editor.end(at: Location): Point {
    return point(at, End)
}

/**
 * Returns the node at the first leaf path under at, found by resolving the path with the Start
 * edge. last does the same with the End edge.
 */
fun Editor.first(at: Location): Pair<Node, Path> {
    val path = path(at, EditorLeafOptions(edge = Start))
    return node(path)
}

fun Editor.fragment(at: Location): Array<Descendant> {
    val range = range(at)
    return (this as Node).fragment(range).toTypedArray()
}

fun Editor.hasBlocks(element: Element): Boolean {
    return element.children.any { isBlock(it) }
}

fun Editor.hasInlines(element: Element): Boolean {
    return element.children.any { it is Text || isInline(it) }
}

/**
 * Unlike hasBlocks and hasInlines, which use any and give false for no children, all gives true
 * for an element with no children.
 */
fun Editor.hasTexts(element: Element): Boolean {
    return element.children.all { it is Text }
}

fun Editor.isBlock(value: Any): Boolean {
    return value is Element && !isInline(value)
}

fun Editor.isEnd(point: Point, at: Location): Boolean {
    return point == end(at)
}

fun Editor.isEdge(point: Point, at: Location): Boolean {
    return isStart(point, at) || isEnd(point, at)
}

/**
 * Precedence groups the && chain, so an element with no children counts as empty even when void. A
 * single empty Text child counts as empty only for non-void elements.
 */
fun Editor.isEmpty(element: Element): Boolean {
    val children = element.children
    val first = children.firstOrNull()
    return children.isEmpty() || children.size == 1 && first is Text && first.text == "" && !isVoid(element)
}

fun Editor.isInline(value: Any): Boolean {
    return value is Element && isInline(value)
}

/**
 * With no stored flag the editor counts as normalizing. Only setNormalizing(false) turns normalize
 * off.
 */
fun Editor.isNormalizing(): Boolean {
    return NORMALIZING[this] ?: true
}

/**
 * A non-zero offset can never be a start, so this returns before start(at) resolves the location.
 */
fun Editor.isStart(point: Point, at: Location): Boolean {
    if (point.offset != 0) return false
    return point == start(at)
}

fun Editor.last(at: Location): Pair<Node, Path> {
    val path = path(at, EditorLeafOptions(edge = End))
    return node(path)
}

fun Editor.leaf(at: Location, options: EditorLeafOptions?): Pair<Text, Path> {
    val path = path(at, options)
    val text = (this as Node).leaf(path)

    return Pair(text, path)
}

/**
 * Collects the entries from the root down to path(at), eagerly and filtered by match, then yields
 * them in order or reversed.
 */
fun Editor.levels(options: EditorLevelsOptions? = null): Sequence<Pair<Node, Path>> = sequence {
    val at = options?.at ?: selection ?: return@sequence
    val reverse = options?.reverse ?: false
    val voids = options?.voids ?: false
    val match = options?.match ?: { _: Node, _: Path -> true }
    val levels = mutableListOf<Pair<Node, Path>>()
    val path = path(at)

    for ((n, p) in (this@levels as Node).levels(path)) {
        if (!match(n, p)) continue
        levels.add(Pair(n, p))
        // When voids is false, the walk stops after the first void element, which is still
        // included. Nothing inside a void is reported.
        if (!voids && n is Element && isVoid(n)) break
    }

    if (reverse) levels.reverse()

    yieldAll(levels)
}

/**
 * Returns the stored marks as an empty-text carrier when there are any. Otherwise it returns the
 * text node whose marks apply at the selection. It returns null when there is no selection, even
 * if marks are stored.
 */
fun Editor.marks(): Text? {
    val marks = getMarks()
    val selection = selection ?: return null

    if (marks.isNotEmpty()) {
        return BaseText(text = "", marks = marks)
    }

    // For an expanded selection the first text node inside it is used.
    if (selection.isExpanded()) {
        val firstOrNull = nodes(EditorNodesOptions(match = { n: Node, _: Path -> n is Text })).firstOrNull()
        return firstOrNull?.first as Text?
    }

    val anchor = selection.anchor
    val path = anchor.path
    var (node) = leaf(path, null)

    // With the caret at offset 0, the preceding text wins if it sits in the same block as the
    // caret. At the very start of a paragraph the previous text is in another block, so the
    // current leaf is kept.
    if (anchor.offset == 0) {
        val prev = previous(EditorNextOptions(at = path, match = { n: Node, _: Path -> n is Text }))

        val block = above(EditorAboveOptions(match = { n: Node, _: Path -> isBlock(n) }))

        if (prev != null && block != null) {
            val (prevNode, prevPath) = prev
            val (_, blockPath) = block
            if (blockPath.isAncestor(prevPath)) {
                node = prevNode as Text
            }
        }
    }

    return node
}

/**
 * Returns the first matching entry after at, up to the last leaf of the document.
 */
fun Editor.next(options: EditorNextOptions? = null): Pair<Node, Path>? {
    val mode = options?.mode ?: Lowest
    val voids = options?.voids ?: false
    var match = options?.match
    val at = options?.at ?: selection ?: return null
    val from = after(at, EditorAfterOptions(voids = voids)) ?: return null
    val (_, to) = last(Path.emptyPath)
    // The span is passed as a Pair of paths, which nodes takes as from and to without swapping.
    val span = Pair<Location, Location>(from.path, to)

    // This check runs only after after() has already resolved a point for at.
    if (at is Path && at.size == 0) {
        throw Error("Cannot get the next node from the root node!")
    }

    if (match == null) {
        // For a path the default match accepts only children of its parent, by identity, so an
        // equal node elsewhere is not taken for one.
        match = if (at is Path) {
            val (parent) = parent(at, null);
            { n: Node, _: Path -> parent.children.any { it === n } }
        } else {
            { _: Node, _: Path -> true }
        }
    }

    return nodes(
        EditorNodesOptions(
            at = span,
            match = match,
            mode = mode,
            voids = voids
        )
    ).elementAtOrNull(0)
}

/**
 * Resolves at to a path, which options can narrow to an edge or depth, and returns the node at
 * that path.
 */
fun Editor.node(at: Location, options: EditorLeafOptions? = null): Pair<Node, Path> {
    val path = path(at, options)
    val node = (this as Node).get(path)
    return Pair(node, path)
}

/**
 * Lazily walks the entries between the edges of at, honouring mode, match, voids and
 * selectability. With universal, results are all-or-nothing.
 */
fun Editor.nodes(options: EditorNodesOptions? = null): Sequence<Pair<Node, Path>> = sequence {
    val at = options?.at ?: selection ?: return@sequence
    val mode = options?.mode ?: All
    val universal = options?.universal ?: false
    val reverse = options?.reverse ?: false
    val voids = options?.voids ?: false
    val ignoreNonSelectable = options?.ignoreNonSelectable ?: false
    val match = options?.match ?: { _: Node, _: Path -> true }

    var from: Path
    var to: Path

    // next and previous pass a Pair of paths already in walking order. For other locations the
    // first and last leaf paths are swapped when walking in reverse.
    if (at is Pair<*, *>) {
        from = at.first as Path
        to = at.second as Path
    } else {
        val first = path(at as Location, EditorLeafOptions(edge = Start))
        val second = path(at, EditorLeafOptions(edge = End))
        from = if (reverse) second else first
        to = if (reverse) first else second
    }

    // Elements whose descendants are not walked.
    fun pass(entry: Pair<Node, Path>): Boolean {
        val (node) = entry
        if (node !is Element) return false
        // Void and read-only elements are themselves yielded but their descendants are not walked,
        // unless voids is true. Non-selectable elements are treated the same way when
        // ignoreNonSelectable is set.
        if (!voids && (isVoid(node) || isElementReadOnly(node))) return true
        return ignoreNonSelectable && !isSelectable(node)
    }

    val nodeEntries = (this@nodes as Node).nodes(
        NodeDescendantsOptions(
            from = from,
            to = to,
            reverse = reverse,
            pass = { pass(it) }
        )
    )

    var lastNode: Pair<Node, Path>? = null
    val matches = mutableListOf<Pair<Node, Path>>()

    for ((n, p) in nodeEntries) {
        if (ignoreNonSelectable && n is Element && !isSelectable(n)) {
            continue
        }

        // An entry counts as lower when Path.compare against the last kept match returns 0.
        val isLower = lastNode != null && p.compare(lastNode.second) == 0

        // Highest yields each match at once (the assignment below) and drops any later entry that
        // compares as 0 against it.
        if (mode == Highest && isLower) {
            continue
        }

        if (!match(n, p)) {
            // In universal mode one non-matching text that is not lower ends the sequence before
            // the buffered matches are yielded, so nothing at all is returned.
            if (universal && !isLower && n is Text) {
                return@sequence
            }
            continue
        }

        // Lowest holds back its candidate. A lower match replaces it, and a match that is not
        // lower first releases the held one. The last held candidate is released after the loop.
        if (mode == Lowest && isLower) {
            lastNode = Pair(n, p)
            continue
        }

        lastNode = if (mode == Lowest) lastNode else Pair(n, p)

        lastNode?.let {
            if (universal) {
                matches.add(it)
            } else {
                yield(it)
            }
        }

        lastNode = Pair(n, p)
    }

    lastNode = if (mode == Lowest) lastNode else null

    lastNode?.let {
        if (universal) {
            matches.add(it)
        } else {
            yield(it)
        }
    }

    if (universal) {
        yieldAll(matches)
    }
}

/**
 * Runs only while the normalizing flag is on. force first marks every node path dirty.
 */
fun Editor.normalize(options: EditorNormalizeOptions? = null) {
    var iteration = 0
    val force = options?.force ?: false
    val operation = options?.operation

    if (!isNormalizing()) return

    // The list and the key set must describe the same paths. Keys are the indices joined by
    // commas, so [0, 2] becomes "0,2".
    if (force) {
        val paths = (this as Node).nodes().map { (_, p) -> p }.toMutableList()
        val converted = paths.map { it.joinToString(",") }.toMutableSet()
        DIRTY_PATHS.put(this, paths)
        DIRTY_PATH_KEYS.put(this, converted)
    }

    if (dirtyPaths(this).isEmpty()) return

    // First pass: only existing dirty elements with no children are normalized, before the general
    // loop.
    for (path in dirtyPaths(this)) {
        if (!(this as Node).has(path)) continue
        val entry = node(path)
        val (node) = entry

        if (node !is Element || node.children.isNotEmpty()) continue
        normalizeNode(entry, operation)
    }

    // The iteration budget is fixed from the dirty count at this point. With 3 dirty paths, max is
    // 126 and the loop throws once iteration reaches 127.
    val max = dirtyPaths(this).size * 42

    // The list is re-read on every turn, so any paths added to it while normalizing are processed
    // too. Paths are taken from the end, and those no longer in the tree are dropped.
    while (dirtyPaths(this).size != 0) {
        if (iteration > max) {
            throw Error("Could not completely normalize the editor after $max iterations! This is usually due to incorrect normalization logic that leaves a node in an invalid state.")
        }

        val path = popDirtyPath(this)

        if ((this as Node).has(path)) {
            val entry = node(path)
            normalizeNode(entry, operation)
        }
        iteration++
    }
}

/**
 * When nothing is stored this returns a new empty list that is not saved, so writes to it are
 * lost.
 */
private fun dirtyPaths(editor: Editor): MutableList<Path> {
    return DIRTY_PATHS[editor] ?: mutableListOf()
}

private fun dirtyPathKeys(editor: Editor): MutableSet<String> {
    return DIRTY_PATH_KEYS[editor] ?: mutableSetOf()
}

/**
 * Removes the last path from the list and its key from the set, keeping both in step. It must only
 * be called on a non-empty list.
 */
private fun popDirtyPath(editor: Editor): Path {
    val removeLast = dirtyPaths(editor).removeLast()
    val joinToString = removeLast.joinToString(",")
    dirtyPathKeys(editor).remove(joinToString)
    return removeLast
}

/**
 * The parent is the node at the resolved path minus its last index, cast to Ancestor.
 */
fun Editor.parent(at: Location, options: EditorLeafOptions? = null): Pair<Ancestor, Path> {
    val path = path(at, options)
    val node = node(path.parent()) as Pair<Ancestor, Path>
    return node
}

/**
 * Converts any location to a path. A Path with an edge becomes its first or last leaf path. A
 * Range becomes its start or end point, or with no edge the common path of anchor and focus. A
 * Point becomes its path. Depth then truncates the result.
 */
fun Editor.path(at: Location, options: EditorLeafOptions? = null): Path {
    val depth = options?.depth
    val edge = options?.edge

    var loc = at

    if (loc is Path) {
        if (edge == Start) {
            val first = (this as Node).first(loc)
            loc = first.second
        } else if (edge == End) {
            val last = (this as Node).last(loc)
            loc = last.second
        }
    }

    if (loc is Range) {
        if (edge == Start) {
            loc = loc.start
        } else if (edge == End) {
            loc = loc.end
        } else {
            // For anchor [0,1,0] and focus [0,2], this gives the common path [0].
            loc = loc.anchor.path.common(loc.focus.path)
        }
    }

    if (loc is Point) {
        loc = loc.path
    }

    // depth keeps that many leading indices, so [0,2,1] with depth 1 becomes [0].
    if (depth != null) {
        loc = Path((loc as Path).subList(0, depth))
    }

    return loc as Path
}

fun Editor.hasPath(path: Path): Boolean {
    return (this as Node).has(path)
}

/**
 * Registers a ref holding the path in the editor's set. Affinity defaults to Forward.
 */
fun Editor.pathRef(path: Path, direction: TextDirection? = null): PathRef {
    val initialAffinity = direction ?: Forward

    val ref = object : PathRef {
        override var current: Path? = path
        override var affinity: TextDirection = initialAffinity

        // Unregisters the ref and clears current, returning the last value. Later calls return
        // null.
        override fun unref(): Path? {
            val current = current
            pathRefs().remove(this)
            this.current = null
            return current
        }
    }

    pathRefs().add(ref)

    return ref
}

/**
 * Creates and stores the set on first use, so refs added afterwards persist.
 */
fun Editor.pathRefs(): MutableSet<PathRef> {
    val pathRefs = PATH_REFS[this]

    if (pathRefs == null) {
        return mutableSetOf<PathRef>().also { PATH_REFS[this] = it }
    }

    return pathRefs
}

/**
 * A Path resolves to its first leaf (Start, the default) or last leaf (End), which must be a Text.
 * End takes offset equal to the text length and Start takes 0. A Range gives its ordered edge, and
 * a Point is returned as is.
 */
fun Editor.point(at: Location, edge: LeafEdge? = null): Point {
    val edge = edge ?: Start
    if (at is Path) {
        val path: Path = if (edge == End) (this as Node).last(at).second else (this as Node).first(at).second
        val node = (this as Node).get(path)
        if (node !is Text) {
            throw Error("Cannot get the $edge point in the node at path [$at] because it has no $edge text node.")
        }
        return Point(path = path, offset = if (edge == End) node.text.length else 0)
    }


    if (at is Range) {
        val (start, end) = at.edges()
        return if (edge == Start) start else end
    }

    return at as Point
}

fun Editor.pointRef(point: Point, direction: TextDirection? = null): PointRef {
    val initialAffinity = direction ?: Forward

    val ref = object : PointRef {
        override var current: Point? = point
        override var affinity: TextDirection = initialAffinity

        override fun unref(): Point? {
            val current = current
            pointRefs().remove(this)
            this.current = null
            return current
        }
    }

    pointRefs().add(ref)

    return ref
}

fun Editor.pointRefs(): MutableSet<PointRef> {
    val pointRefs = POINT_REFS[this]
    if (pointRefs == null) {
        val created = mutableSetOf<PointRef>()
        POINT_REFS[this] = created
        return created
    } else {
        return pointRefs
    }
}

/**
 * Picks how far the next step moves within the remaining block text. Line and Block consume the
 * whole remainder, and any other unit, including Offset, moves one.
 */
private fun positionsCalcDistance(
    str: String,
    adjustment: TextUnitAdjustment,
    reverse: Boolean
): Int {
    return when (adjustment) {
        Character -> getCharacterDistance(str, reverse)
        Word -> getWordDistance(str, reverse)
        Line, Block -> str.length
        else -> 1
    }
}

/**
 * Lazily yields the caret positions across at, stepping by unit, forward or in reverse. Step
 * distances are measured on the text of each block and then spread over that block's text nodes.
 */
fun Editor.positions(options: EditorPositionsOptions? = null): Sequence<Point> = sequence {
    val at = options?.at ?: selection ?: return@sequence
    val unit = options?.unit ?: Offset
    val reverse = options?.reverse ?: false
    val voids = options?.voids ?: false
    val ignoreNonSelectable = options?.ignoreNonSelectable ?: false

    val (start, end) = range(at).edges()
    var first = if (reverse) end else start
    var isNewBlock = false
    var blockText = ""
    var distance = 0

    for ((node, path) in nodes(
        EditorNodesOptions(at, reverse = reverse, voids = voids, ignoreNonSelectable = ignoreNonSelectable)
    )) {
        if (node is Element) {
            // Each void or read-only element yields one position, its start, and nodes does not
            // walk inside it.
            if (!voids && (isVoid(node) || isElementReadOnly(node))) {
                yield(this@positions.start(path))
                continue
            } else if (isInline(node)) {
                continue
            } else if (hasInlines(node)) {
                // The block text is clipped to the requested range when the block contains either
                // edge, so step sizes are measured only over the covered text.
                val e = if (path.isAncestor(end.path)) end else this@positions.end(path)
                val s = if (path.isAncestor(start.path)) start else this@positions.start(path)
                blockText = string(Range(s, e), voids)
                isNewBlock = true
            }
        }

        if (node !is Text) continue

        val isFirst = path == first.path

        var length: Int
        var y: Int

        if (isFirst) {
            // In the first text, length counts the characters left in the walking direction and y
            // starts at the given offset. Other texts start at 0, or at their end when reversed.
            length = if (reverse) first.offset else node.text.length - first.offset
            y = first.offset
        } else {
            length = node.text.length
            y = if (reverse) length else 0
        }

        // A text's starting offset is yielded for the first text and the first text of each block.
        // With unit Offset it is yielded for every text.
        if (isFirst || isNewBlock || unit == Offset) {
            yield(Point(path = path, offset = y))
        }

        isNewBlock = false

        while (true) {
            if (distance == 0) {
                // An empty block text means no more steps remain in this block.
                if (blockText == "") break
                distance = positionsCalcDistance(blockText, unit, reverse)
                blockText = splitByCharacterDistance(blockText, distance, reverse).second
            }

            y = if (reverse) y - distance else y + distance
            length -= distance

            // An overshooting step carries into the next text. A step of 5 with 3 characters left
            // leaves length -2, so distance 2 carries over, and the next text yields offset 2
            // (forward) after restarting at 0.
            if (length < 0) {
                distance = -length
                break
            }

            yield(Point(path = path, offset = y))
            distance = 0
        }
    }
}

/**
 * Mirror of next that walks in reverse from the position before at to the first leaf of the
 * document.
 */
fun Editor.previous(options: EditorNextOptions? = null): Pair<Node, Path>? {
    val mode = options?.mode ?: Lowest
    val voids = options?.voids ?: false
    var match = options?.match
    val at = options?.at ?: selection ?: return null
    val from = before(at, EditorAfterOptions(voids = voids)) ?: return null
    val (_, to) = first(Path.emptyPath)
    // from is later in the document than to. Because nodes does not swap a Pair, it walks them as
    // given with reverse set.
    val span = Pair<Location, Location>(from.path, to)

    if (at is Path && at.size == 0) {
        throw Error("Cannot get the previous node from the root node!")
    }

    if (match == null) {
        match = if (at is Path) {
            val (parent) = parent(at);
            { n: Node, _: Path -> parent.children.any { it === n } }
        } else {
            { _: Node, _: Path -> true }
        }
    }

    return nodes(
        EditorNodesOptions(
            at = span,
            match = match,
            mode = mode,
            reverse = true,
            voids = voids
        )
    ).firstOrNull()
}

/**
 * A lone Range is returned unchanged, even if backward. Otherwise the result spans from the start
 * of at to the end of to, or to the end of at.
 */
fun Editor.range(at: Location, to: Location? = null): Range {
    if (at is Range && to == null) {
        return at
    }

    val start = start(at)
    val end = end(to ?: at)
    return Range(start, end)
}

/**
 * Same registration as pathRef, but for a range with RangeDirection affinity.
 */
fun Editor.rangeRef(range: Range, direction: RangeDirection? = null): RangeRef {
    val initialAffinity = direction ?: Forward

    val ref = object : RangeRef {
        override var current: Range? = range
        override var affinity: RangeDirection = initialAffinity

        override fun unref(): Range? {
            val current = current
            rangeRefs().remove(this)
            this.current = null
            return current
        }
    }

    rangeRefs().add(ref)

    return ref
}

fun Editor.rangeRefs(): MutableSet<RangeRef> {
    val rangeRefs = RANGE_REFS[this]

    if (rangeRefs == null) {
        val created = mutableSetOf<RangeRef>()
        RANGE_REFS[this] = created
        return created
    }


    return rangeRefs
}

fun Editor.removeMark(key: String) {
    removeMark(key)
}

fun Editor.setNormalizing(isNormalizing: Boolean) {
    NORMALIZING[this] = isNormalizing
}

fun Editor.start(at: Location): Point {
    return point(at, Start)
}

/**
 * Joins the text of every text node in the range, trimming the edge nodes to the range offsets.
 */
fun Editor.string(at: Location, voids: Boolean? = null): String {
    val voids = voids ?: false
    val range = range(at)
    val (start, end) = range.edges()
    var text = ""
    for ((node, path) in nodes(EditorNodesOptions(range, { n: Node, _: Path -> n is Text }, voids = voids))) {
        var t = (node as Text).text

        // The end is trimmed before the start so both offsets refer to the untrimmed text. For
        // "hello" from 1 to 3, this gives "hel" and then "el".
        if (path == end.path) {
            t = t.substring(0, end.offset)
        }

        if (path == start.path) {
            t = t.substring(start.offset)
        }

        text += t
    }

    return text
}

/**
 * Pulls back an end point that sits at offset 0 of a later text onto the end of the last earlier
 * text. Ranges that are collapsed or have a non-zero offset at either edge are returned unchanged.
 */
fun Editor.unhangRange(range: Range, voids: Boolean? = null): Range {
    val voids = voids ?: false
    var (start, end) = range.edges()

    if (start.offset != 0 || end.offset != 0 || range.isCollapsed()) {
        return range
    }

    // With no enclosing block at the end, the root path is used.
    val (_, blockPath) = above(
        EditorAboveOptions(
            at = end,
            match = { n: Node, _: Path -> n is Element && isBlock(n) },
            voids = voids
        )
    ) ?: Pair(null, Path.emptyPath)

    val first = this.start(start)

    val range = Range(first, end)

    var isFirst = true

    for ((node, path) in nodes(
        EditorNodesOptions(range, { n: Node, _: Path -> n is Text }, reverse = true, voids = voids)
    )) {
        // The walk is in reverse, so the first text is the one holding the end point itself, which
        // is skipped.
        if (isFirst) {
            isFirst = false
            continue
        }

        node as Text

        // The end moves to the first earlier text that is non-empty or lies before the end's
        // block. If none qualifies, the end stays put.
        if (node.text != "" || path.isBefore(blockPath)) {
            end = Point(path = path, offset = node.text.length)
            break
        }
    }

    return Range(start, end)
}

/**
 * Returns the nearest (by default) enclosing void element of at or the selection, or null.
 */
fun Editor.void(options: EditorVoidOptions? = null): Pair<Element, Path>? {
    val match = { n: Node, _: Path -> n is Element && isVoid(n) }
    val entry = above(
        EditorAboveOptions(
            at = options?.at,
            match = match,
            mode = options?.mode,
            voids = options?.voids
        )
    )
    return entry as? Pair<Element, Path>
}

/**
 * Restores the previous flag even if fn throws, but normalize runs only when fn returns normally.
 * Inside an outer call the flag is still off, so normalization waits for the outermost call.
 */
fun Editor.withoutNormalizing(fn: () -> Unit) {
    val value = isNormalizing()
    setNormalizing(false)
    try {
        fn()
    } finally {
        setNormalizing(value)
    }
    normalize()
}

/**
 * A single shared editor instance, so every caller of emptyEditor gets the same entries in the
 * maps keyed by editor.
 */
private val EmptyEditor: Editor = EditorImpl()

fun emptyEditor(): Editor {
    return EmptyEditor
}

val Editor2: EditorInterface = EditorInterfaceImpl()

/*
 * Answers structural queries about an editor's node tree and forwards editing commands to the
 * BaseEditor. Most queries first turn a Location (Path, Point or Range) into a concrete Path or
 * Point through path() and point(), then walk the lazy sequences produced by levels(), nodes() or
 * positions(). Per-editor state lives in the shared maps NORMALIZING, DIRTY_PATHS, DIRTY_PATH_KEYS
 * and the three ref maps, keyed by the editor instance. Normalization is gated by the NORMALIZING
 * flag: withoutNormalizing() switches it off around a batch, restores it, and then calls
 * normalize(), which drains the dirty-path list.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

import com.norsatix.meifeng.ui.components.articleeditor.model.utils.DIRTY_PATHS
import com.norsatix.meifeng.ui.components.articleeditor.model.utils.DIRTY_PATH_KEYS
import com.norsatix.meifeng.ui.components.articleeditor.model.utils.NORMALIZING
import com.norsatix.meifeng.ui.components.articleeditor.model.utils.PATH_REFS
import com.norsatix.meifeng.ui.components.articleeditor.model.utils.POINT_REFS
import com.norsatix.meifeng.ui.components.articleeditor.model.utils.RANGE_REFS
import com.norsatix.meifeng.ui.components.articleeditor.model.utils.getCharacterDistance
import com.norsatix.meifeng.ui.components.articleeditor.model.utils.getWordDistance

class EditorImpl : EditorInterface {
    override fun above(
        editor: BaseEditor,
        options: EditorAboveOptions?
    ): Pair<Node, Path>? {
        // Defaults are no voids and Lowest mode, and the location falls back to the current
        // selection; with neither given, the method returns null at once.
        val voids = options?.voids ?: false
        val mode = options?.mode ?: Lowest
        val at =
            options?.at ?: editor.selection
            ?: return null
        val match = options?.match
        val path = this.path(editor, at)
        // Lowest mode walks the levels in reverse, deepest first, so the first qualifying level is
        // the nearest enclosing node; any other mode walks from the root down.
        val reverse = mode == Lowest
        val levels = this.levels(
            editor,
            EditorLevelsOptions(
                reverse = reverse,
                at = path,
                match = match,
                voids = voids
            )
        )
        for ((n, p) in levels) {
            // Text leaves are never returned, only elements.
            if (n is Text) {
                continue
            }
            // For a range, the level must be an ancestor of both the anchor path and the focus
            // path, so the result encloses the whole selection.
            if (at is Range) {
                if (p.isAncestor(at.anchor.path)
                    && p.isAncestor(at.focus.path)
                ) {
                    return Pair(n, p)
                }
            } else {
                // For a Path or Point, the node sitting exactly at the resolved path is skipped,
                // so a caller never gets back the node it asked about.
                if (path != p) {
                    return Pair(n, p)
                }
            }
        }
        return null
    }

    override fun addMark(editor: BaseEditor, key: String, value: String) {
        editor.addMark(key, value)
    }

    override fun after(
        editor: BaseEditor,
        at: Location,
        options: EditorAfterOptions?
    ): Point? {
        // The search range runs from the end of `at` to the end of the whole document, an empty
        // path meaning the root.
        val anchor = point(editor, at, End)
        val focus = end(editor, Path.emptyPath)
        val range = Range(anchor, focus)
        val distance = options?.distance ?: 1
        var d: Point? = null
        var i = 0
        for (p: Point? in positions(
            editor,
            EditorPositionsOptions(
                at = range,
                unit = options?.unit,
                voids = options?.voids
            )
        )) {
            // positions() yields the starting point first, and it is skipped at i == 0. With
            // distance 2, d takes the points for i = 1 and i = 2, and the loop breaks at i = 3, so
            // the second point after the start is returned. If there are fewer positions, the last
            // one reached is returned; if only the start exists, the result is null.
            if (i > distance) {
                break
            }
            if (i != 0) {
                d = p
            }
            ++i
        }

        return d
    }

    override fun before(
        editor: BaseEditor,
        at: Location,
        options: EditorAfterOptions?
    ): Point? {
        // Mirrors after(): the range runs from the document start to the start of `at` and is
        // walked in reverse, so counting moves backwards from `at`.
        val anchor =
            start(editor, Path.emptyPath)
        val focus =
            point(editor, at, Start)
        val range =
            Range(anchor, focus)
        val distance = options?.distance ?: 1
        var d: Point? = null
        var i = 0
        for (p: Point? in positions(
            editor,
            EditorPositionsOptions(
                at = range,
                unit = options?.unit,
                reverse = true,
                voids = options?.voids
            )
        )) {
            if (i > distance) {
                break
            }
            if (i != 0) {
                d = p
            }
            ++i
        }
        return d
    }

    override fun deleteBackward(editor: BaseEditor, unit: TextUnit?) {
        editor.deleteBackward(unit ?: Character)
    }

    override fun deleteForward(editor: BaseEditor, unit: TextUnit?) {
        editor.deleteForward(unit ?: Character)
    }

    override fun deleteFragment(editor: BaseEditor, direction: TextDirection?) {
        editor.deleteFragment(direction ?: Forward)
    }

    override fun edges(editor: BaseEditor, at: Location): Pair<Point, Point> {
        return Pair(start(editor, at), end(editor, at))
    }

    override fun end(editor: BaseEditor, at: Location): Point {
        return point(editor, at, End)
    }

    override fun first(editor: BaseEditor, at: Location): Pair<Node, Path>? {
        // Resolves to the path of the first leaf under `at`, then fetches that node.
        val path = this.path(editor, at, EditorLeafOptions(edge = Start));
        return node(editor, path)
    }

    override fun fragment(editor: BaseEditor, at: Location): Array<Descendant> {
        val range = range(editor, at)
        return NodeService.fragment(editor, range).toTypedArray()
    }

    override fun hasBlocks(editor: BaseEditor, element: Element): Boolean {
        // True when at least one child is an element that the editor does not treat as inline.
        return element.children.any { n -> isBlock(editor, n) }
    }

    override fun hasInlines(editor: BaseEditor, element: Element): Boolean {
        // Text children count as inline content, just as inline elements do.
        return element.children.any { n ->
            n is Text || isInline(editor, n)
        }
    }

    override fun hasTexts(editor: BaseEditor, element: Element): Boolean {
        // Uses all(), so an element with no children also yields true.
        return element.children.all { n ->
            n is Text
        }
    }

    override fun insertBreak(editor: BaseEditor) {
        editor.insertBreak()
    }

    override fun insertSoftBreak(editor: BaseEditor) {
        editor.insertSoftBreak()
    }

    override fun insertFragment(editor: BaseEditor, fragment: List<Node>) {
        editor.insertFragment(fragment)
    }

    override fun insertNode(editor: BaseEditor, node: Node) {
        editor.insertNode(node)
    }

    override fun insertText(editor: BaseEditor, text: String) {
        editor.insertText(text = text)
    }

    override fun isBlock(editor: BaseEditor, value: Any): Boolean {
        // Non-element values are never blocks; among elements, the editor's isInline rule decides.
        return value is Element && !editor.isInline(value)
    }

    override fun isEnd(editor: BaseEditor, point: Point, at: Location): Boolean {
        val end = this.end(editor, at)
        // Exact Point equality: the path and the offset must both match the end of `at`.
        return point == end
    }

    override fun isEdge(editor: BaseEditor, point: Point, at: Location): Boolean {
        return isStart(editor, point, at) || isEnd(editor, point, at)
    }

    override fun isEmpty(editor: BaseEditor, element: Element): Boolean {
        val children = element.children
        // An element counts as empty when it has no children, or when its only child is a Text
        // with an empty string and the element itself is not void.
        return (children.isEmpty()
                || (children.size == 1
                && (children.first() as? Text)?.text == ""
                && !editor.isVoid(element)))
    }

    override fun isInline(editor: BaseEditor, value: Any): Boolean {
        return value is Element && editor.isInline(value)
    }

    override fun isElementReadOnly(editor: BaseEditor, element: Element): Boolean {
        return editor.isElementReadOnly(element)
    }

    override fun isNormalizing(editor: BaseEditor): Boolean {
        // An editor with no entry in NORMALIZING counts as normalizing.
        return NORMALIZING[editor] ?: true
    }

    override fun isSelectable(editor: BaseEditor, element: Element): Boolean {
        return editor.isSelectable(element)
    }

    override fun isStart(editor: BaseEditor, point: Point, at: Location): Boolean {
        // A point with a nonzero offset is reported as not a start without resolving `at` at all.
        if (point.offset != 0) {
            return false
        }
        val start = this.start(editor, at)
        return point == start
    }

    override fun isVoid(editor: BaseEditor, value: Element): Boolean {
        return editor.isVoid(value)
    }

    override fun last(editor: BaseEditor, at: Location): Pair<Node, Path>? {
        // Same as first(), but resolves to the last leaf under `at`.
        val path = this.path(editor, at, EditorLeafOptions(edge = End));
        return node(editor, path)
    }

    override fun leaf(editor: BaseEditor, at: Location, options: EditorLeafOptions?): Pair<Text, Path> {
        val path = this.path(editor, at, options);
        // NodeService.leaf is handed the resolved path, so with no edge or depth option a Range
        // resolves to the common ancestor path of its ends.
        val node = NodeService.leaf(editor, path)
        return Pair(node, path)
    }

    override fun levels(
        editor: BaseEditor,
        options: EditorLevelsOptions?
    ): Sequence<Pair<Node, Path>> {
        // Nothing runs until the sequence is iterated; the levels extension yields into this
        // sequence scope and receives this instance for further queries.
        return sequence { levels(options, editor, this@EditorImpl) }
    }

    override fun marks(editor: BaseEditor): Text? {
        // Order matters here: a missing selection returns null even when stored marks exist, and
        // stored marks take precedence over marks derived from the text.
        val marks = editor.marks
        val selection = editor.selection
            ?: return null

        if (marks.isNotEmpty()) {
            // The stored marks are wrapped in a synthetic empty text node and are not read from
            // the document.
            return BaseText("", marks)
        }
        if (selection.isExpanded) {
            // An expanded selection uses the first node that marksMatch accepts across the
            // selection.
            return nodes(
                editor,
                EditorNodesOptions(
                    match = marksMatch
                )
            ).elementAtOrNull(0)?.first as Text?
        }

        val anchor = selection.anchor
        val path: Path = anchor.path
        var t = leaf(editor, path).first

        // If the selection is collapsed, and it is at the start of a text node with
        // no text before it, then don't consider that text node.
        if (anchor.offset == 0) {
            // The previous node is used only if the closest block above the selection also
            // contains it, so marks never carry over from a different block.
            val prev = previous(editor, EditorNextOptions(at = path, match = marksPrev))
            val block = above(editor, EditorAboveOptions(match = { n, _ -> isBlock(editor, n) }))
            if (prev != null && block != null && block.second.isAncestor(prev.second)) {
                t = prev.first as Text
            }
        }

        return t
    }

    override fun next(editor: BaseEditor, options: EditorNextOptions?): Pair<Node, Path>? {
        val mode = options?.mode ?: Lowest
        val voids = options?.voids ?: false
        var match = options?.match
        // Without an explicit location or a selection there is nothing to step from, so the result
        // is null.
        val at = options?.at ?: editor.selection
        ?: return null

        // One position past `at`; null here means `at` is already at the document end.
        val pointAfter = after(editor, at, EditorAfterOptions(voids = voids))
            ?: return null

        // The span runs from the path just after `at` to the last leaf of the document.
        val to = last(editor, Path.emptyPath)!!.second
        val span = Pair<Path, Path>(pointAfter.path, to)

        val isPath = at is Path
        // This root check runs only after after() and last() have already resolved.
        if (isPath && (at as Path).size == 0) {
            throw Error("Cannot get the next node from the root node!")
        }

        if (match == null) {
            // For a Path location the default match is built by exactMatch from the node's parent;
            // for other locations nextMatchDefault is used.
            match = if (isPath) {
                exactMatch(
                    parent(editor, at).first
                )
            } else {
                nextMatchDefault
            }
        }
        // Only the first matching entry of the lazy sequence is taken, so the walk stops as soon
        // as it finds one.
        return nodes(
            editor,
            EditorNodesOptions(
                at = span,
                match = match,
                mode = mode,
                voids = voids
            )
        )
            .elementAtOrNull(0)
    }

    override fun node(editor: BaseEditor, at: Location, options: EditorLeafOptions?): Pair<Node, Path> {
        val path = this.path(editor, at, options)
        // NodeService.get receives the fully resolved path, so edge and depth options shape which
        // node comes back.
        val node = NodeService.get(editor, path)
        return Pair(node, path)
    }

    override fun nodes(
        editor: BaseEditor,
        options: EditorNodesOptions?
    ): Sequence<Pair<Node, Path>> {
        // Lazy, like levels(): the nodes extension yields into this sequence scope.
        return sequence { nodes(options, editor, this@EditorImpl) }
    }

    override fun normalize(editor: BaseEditor, options: EditorNormalizeOptions?) {
        val force = options?.force ?: false
        val operation = options?.operation

        // While normalizing is switched off, normalize() does nothing, which is how
        // withoutNormalizing defers it.
        if (!isNormalizing(editor)) {
            return
        }

        // A forced pass marks every node in the tree dirty; each key is its path joined by commas,
        // so [0,1] becomes "0,1".
        if (force) {
            val allPath = NodeService.nodes(editor).map { it.second }
                .toMutableList()
            val allPathKey = allPath.map { it.joinToString(",") }.toMutableSet()
            DIRTY_PATHS[editor] = allPath
            DIRTY_PATH_KEYS[editor] = allPathKey
        }

        // With no dirty paths, the normalization block is not run at all.
        if (editor.getDirtyPaths().isEmpty()) {
            return
        }

        // normalizeBlock runs with normalizing switched off; withoutNormalizing then calls
        // normalize() again, so passes repeat until no dirty paths remain.
        withoutNormalizing(editor, normalizeBlock(editor, this, operation))
    }

    override fun parent(
        editor: BaseEditor,
        at: Location,
        options: EditorLeafOptions?
    ): Pair<Ancestor, Path> {
        // The parent of the resolved path is taken, and the cast assumes that node can hold
        // children.
        val path = this.path(editor, at, options).parent()
        return node(editor, path) as Pair<Ancestor, Path>
    }

    override fun path(editor: BaseEditor, at: Location, options: EditorLeafOptions?): Path {
        var d = options?.depth
        val edge = options?.edge

        // Each step may change the kind of p, so the order Path, then Range, then Point matters. A
        // Range with an edge becomes a Point, and the Point step then reduces it to a Path.
        var p: Location = at
        if (p is Path) {
            if (edge == Start) {
                // With an edge option, a Path becomes the path of its first or last leaf.
                p = NodeService.first(editor, p).second
            } else if (edge == End) {
                p = NodeService.last(editor, p).second
            }
        }

        if (p is Range) {
            p = if (edge == Start) {
                p.start
            } else if (edge == End) {
                p.end
            } else {
                // With no edge, a range maps to the deepest path shared by its anchor and focus;
                // anchor [0,1,0] with focus [0,2,0] gives [0].
                p.anchor.path.common(p.focus.path)
            }
        }

        if (p is Point) {
            p = p.path
        }
        if (d != null) {
            // The depth option keeps only the first d indices, so depth 1 turns [0,2,1] into [0];
            // a depth larger than the path's size throws.
            p = Path((p as Path).subList(0, d!!))
        }

        return p as Path
    }

    override fun hasPath(editor: BaseEditor, path: Path): Boolean {
        return NodeService.has(editor, path)
    }

    override fun pathRef(
        editor: BaseEditor,
        path: Path,
        affinity: TextDirection?
    ): PathRef {
        // Without an affinity, Forward is used, and the new ref is added to this editor's ref set.
        val a = affinity ?: Forward
        val ref = newPathRef(path, a, this@EditorImpl, editor)
        pathRefs(editor).add(ref)
        return ref
    }

    override fun pathRefs(editor: BaseEditor): MutableSet<PathRef> {
        // The ref set is created on first use and stored, so later calls return the same mutable
        // set.
        var refs = PATH_REFS[editor]
        if (refs == null) {
            refs = mutableSetOf()
            PATH_REFS[editor] = refs
        }
        return refs
    }

    override fun point(editor: BaseEditor, at: Location, edge: LeafEdge?): Point {
        val e = edge ?: Start
        return when (at) {
            is Path -> {
                // For a Path, End takes the last leaf under it and any other edge takes the first
                // leaf.
                val path = if (e == End) {
                    NodeService.last(editor, at).second
                } else {
                    NodeService.first(editor, at).second
                }

                val node = NodeService.get(editor, path)
                // The leaf found must be Text; a non-text leaf throws, naming the edge and path.
                if (node !is Text) {
                    throw Error("Cannot get the $e point in the node at path [$at] because it has no $e text node.")
                }

                // End offset is the text length, so a last leaf with text "abc" gives offset 3;
                // Start offset is always 0.
                Point(path, if (e == End) node.text.length else 0)
            }

            is Range -> {
                // edges() returns the ends in document order, so Start gives the earlier point
                // whatever the selection's direction.
                val (start, end) = at.edges()
                when (e) {
                    Start -> start
                    else -> end
                }
            }

            else -> {
                // Any other Location is taken to be a Point and returned unchanged.
                at as Point
            }
        }
    }

    override fun pointRef(
        editor: BaseEditor,
        point: Point,
        affinity: TextDirection?
    ): PointRef {
        // Same defaulting and registration as pathRef, against the point ref set.
        val a = affinity ?: Forward
        val ref = newPointRef(point, a, this@EditorImpl, editor)
        pointRefs(editor).add(ref)
        return ref
    }

    override fun pointRefs(editor: BaseEditor): MutableSet<PointRef> {
        var refs = POINT_REFS[editor]
        if (refs == null) {
            refs = mutableSetOf()
            POINT_REFS[editor] = refs
        }
        return refs
    }

    override fun positions(
        editor: BaseEditor,
        options: EditorPositionsOptions?
    ): Sequence<Point> {
        // Lazy, like levels(): positionsBlock yields each point into this sequence scope.
        return sequence { positionsBlock(options, editor, this@EditorImpl) }
    }

    override fun previous(editor: BaseEditor, options: EditorNextOptions?): Pair<Node, Path>? {
        val mode = options?.mode ?: Lowest
        val voids = options?.voids ?: false
        var match = options?.match
        val at = options?.at ?: editor.selection
        ?: return null

        // Mirrors next(): one position before `at`, or null at the document start.
        val pointBefore = before(editor, at, EditorAfterOptions(voids = voids))?: return null

        // The span runs from the point before `at` back to the first leaf; with reverse set, nodes
        // are visited nearest first.
        val to = first(editor, Path.emptyPath)!!.second
        val span = Pair<Path, Path>(pointBefore.path, to)
        val z = at is Path
        if (z && (at as Path).size == 0) {
            throw Error("Cannot get the previous node from the root node!")
        }

        if (match == null) {
            match = if (z) {
                exactMatch(
                    parent(editor, at).first
                )
            } else {
                prevMatchDefault
            }
        }

        return nodes(
            editor,
            EditorNodesOptions(
                at = span,
                match = match,
                mode = mode,
                reverse = true,
                voids = voids
            )
        )
            .firstOrNull()
    }

    override fun range(editor: BaseEditor, at: Location, to: Location?): Range {
        // A Range with no `to` is returned as is; its anchor and focus are not reordered.
        if (at is Range && to == null) {
            return at
        }

        // Otherwise the range runs from the start of `at` to the end of `to`, or of `at` when `to`
        // is missing; for path [2] that is the start of its first leaf to the end of its last
        // leaf.
        val start = this.start(editor, at)
        val end = this.end(editor, to ?: at)
        return Range(start, end)
    }

    override fun rangeRef(
        editor: BaseEditor,
        range: Range,
        affinity: RangeDirection?
    ): RangeRef {
        // Without an affinity, Forward is used, and the ref is added to this editor's range ref
        // set.
        val a = affinity ?: Forward
        val ref = newRangeRef(range, a, this@EditorImpl, editor)
        rangeRefs(editor).add(ref)
        return ref
    }

    override fun rangeRefs(editor: BaseEditor): MutableSet<RangeRef> {
        var refs = RANGE_REFS[editor]
        if (refs == null) {
            refs = mutableSetOf()
            RANGE_REFS[editor] = refs
        }
        return refs
    }

    override fun removeMark(editor: BaseEditor, key: String) {
        editor.removeMark(key)
    }

    override fun setNormalizing(editor: BaseEditor, isNormalizing: Boolean) {
         NORMALIZING[editor] = isNormalizing
    }

    override fun start(editor: BaseEditor, at: Location): Point {
        return point(editor, at, Start)
    }

    override fun string(editor: BaseEditor, at: Location, voids: Boolean?): String {
        val v = voids ?: false
        val range = this.range(editor, at)
        val (start, end) = range.edges()
        var text = ""

        // Only text nodes matched by stringMatch contribute; their strings are concatenated in
        // document order.
        for (pair in nodes(editor, EditorNodesOptions(at = range, match = stringMatch, voids = v))) {
            val (node, path) = pair
            var t = (node as Text).text

            // The end is cut before the start, so both offsets stay valid when one leaf holds both
            // ends. For "hello" with start offset 1 and end offset 4, cutting gives "hell" and
            // then "ell"; cutting the start first would give "ello", which the end offset would no
            // longer shorten.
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

    override fun unhangRange(editor: BaseEditor, range: Range, voids: Boolean?): Range {
        val v = voids ?: false

        var (start, end) = range.edges()

        // Only a range that is expanded and has both ends at offset 0 is adjusted; any other range
        // is returned unchanged.
        if (start.offset != 0 || end.offset != 0 || range.isCollapsed) {
            return range
        }

        val endBlock = above(
            editor,
            EditorAboveOptions(
                at = end,
                match = { n, _ -> n is Element && isBlock(editor, n) },
                voids = v
            )
        )
        // Without a block above the end, the root empty path is used as the comparison boundary.
        val blockPath = endBlock?.second ?: Path.emptyPath

        var normalizedEnd = end
        // start() of a Point returns that same point, so this range has the same ends as the input
        // in document order.
        val normalizedRange = Range(this.start(editor, start), end)
        var isFirst = true

        // Walk backwards from the end, skipping the node that holds the end point itself
        for (pair in nodes(
            editor,
            EditorNodesOptions(
                at = normalizedRange,
                match = unhangMatch,
                voids = v,
                reverse = true
            )
        )) {
            val (n, p) = pair

            // The first text visited in reverse is the one holding the end point, and it is
            // skipped.
            if (isFirst) {
                isFirst = false
                continue
            }

            val t = n as Text
            // The end moves to the full length of the first earlier text that is non-empty or lies
            // before the end's block. A range from [0,0]:0 to [1,0]:0 therefore ends at the end of
            // [0,0]. If no text qualifies, the end stays where it was.
            if (t.text != "" || p.isBefore(blockPath)) {
                normalizedEnd = Point(p, (n as Text).text.length)
                break
            }
        }

        return Range(start, normalizedEnd)
    }

    override fun void_(editor: BaseEditor, options: EditorVoidOptions?): Pair<Element, Path>? {
        // Finds the enclosing void element through above(), so the location defaults to the
        // selection and the mode to Lowest.
        return (above(
            editor,
            EditorAboveOptions(
                at = options?.at,
                match = { n, _ -> n is Element && isVoid(editor, n) },
                mode = options?.mode,
                voids = options?.voids
            )
        ) as Pair<Element, Path>?)
    }

    override fun withoutNormalizing(editor: BaseEditor, fn: () -> Unit) {
        // The previous flag is saved and restored in finally, so a nested call puts back false and
        // its normalize() returns early; only the outermost call normalizes.
        val value: Boolean = isNormalizing(editor)
        setNormalizing(editor, false)
        try {
            fn()
        } finally {
            setNormalizing(editor, value)
        }
        // This line is reached only when fn returns normally; an exception propagates without
        // normalizing.
        normalize(editor)
    }

    companion object{

        internal fun calcDistance(text: String, unit: TextUnitAdjustment, reverse: Boolean): Int {
            // Character and Word distances come from the string helpers, Line and Block span the
            // whole text, and any other unit counts as 1.
            if (unit == Character) {
                return text.getCharacterDistance(reverse)
            }
            if (unit == Word) {
                return text.getWordDistance(reverse)
            }
            return if (unit == Line || unit == Block) {
                text.length
            } else {
                1
            }
        }


        internal fun BaseEditor.getDirtyPaths(): MutableList<Path> {
            // An editor with no stored list gets a fresh empty list that is not put into
            // DIRTY_PATHS.
            val d = DIRTY_PATHS.get(this) ?: mutableListOf()
            return d
        }

        private fun BaseEditor.getDirtyPathKeys(): MutableSet<String> {
            val k = DIRTY_PATH_KEYS.get(this) ?: mutableSetOf()
            return k
        }

        internal fun BaseEditor.popDirtyPath(): Path {
            // Dirty paths are taken from the end of the list, last in first out, and the matching
            // comma-joined key is dropped as well; removeLast throws on an empty list.
            val path = this.getDirtyPaths().removeLast()
            val joinToString = path.joinToString(",")
            getDirtyPathKeys().remove(joinToString)
            return path
        }
    }
}

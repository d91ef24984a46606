/*
 * Answers queries about an editor's node tree and forwards editing commands. Locations can be
 * paths, points or ranges, and `path` and `point` resolve each kind. `range`, `start`, `end`,
 * `edges`, `first`, `last` and `leaf` build on those two methods. Searches such as `above`,
 * `next`, `previous`, `marks`, `string` and `unhangRange` run the resolved locations through the
 * sequences from `levels`, `nodes` and `positions`. State for each editor is kept outside the
 * class, in maps keyed by the editor: the normalizing flag, the dirty path list with its string
 * key set, and the sets of path, point and range refs. Normalization runs only while that flag is
 * on and dirty paths exist, and `withoutNormalizing` postpones it until a block of work has
 * finished.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

import com.norsatix.meifeng.ui.components.articleeditor2.model.utils.DIRTY_PATHS
import com.norsatix.meifeng.ui.components.articleeditor2.model.utils.DIRTY_PATH_KEYS
import com.norsatix.meifeng.ui.components.articleeditor2.model.utils.NORMALIZING
import com.norsatix.meifeng.ui.components.articleeditor2.model.utils.PATH_REFS
import com.norsatix.meifeng.ui.components.articleeditor2.model.utils.POINT_REFS
import com.norsatix.meifeng.ui.components.articleeditor2.model.utils.RANGE_REFS
import com.norsatix.meifeng.ui.components.articleeditor2.model.utils.getCharacterDistance
import com.norsatix.meifeng.ui.components.articleeditor2.model.utils.getWordDistance

/**
 * Has no fields, so one instance can serve any number of editors.
 */
class Editor2Impl : EditorInterface {
    /**
     * Returns null when neither `at` nor a selection is given. Otherwise it walks the levels of
     * the resolved path, skips text nodes, and returns the first remaining entry that passes the
     * location check.
     */
    override fun above(editor: Editor, options: EditorAboveOptions?): Pair<Node, Path>? {
        val voids = options?.voids ?: false
        val mode = options?.mode ?: Lowest
        val match = options?.match
        var at = options?.at
        if (at == null) {
            at = editor.selection
            if (at == null) return null
        }
        val path = path(editor, at)
        // Lowest mode asks `levels` for reverse order, so the mode decides which end of the level
        // list is tested first.
        val reverse = mode === Lowest

        for (value in levels(editor, EditorLevelsOptions(at = path, match = match, reverse = reverse, voids = voids))) {
            val (n, p) = value
            if (n is Text) continue
            // For a range, an entry counts only when its path is an ancestor of both the anchor
            // path and the focus path.
            if (at is Range) {
                if (p.isAncestor(at.anchor.path) && p.isAncestor(at.focus.path)) {
                    return n to p
                }
            } else if (path != p) {
                return n to p
            }
        }
        return null
    }

    override fun addMark(editor: Editor, key: String, value: String) {
        editor.addMark(key, value)
    }

    /**
     * Searches positions from the end of `at` to the end of the document and returns the one
     * `distance` steps away. It returns null when the walk yields no position past the skipped
     * first one.
     */
    override fun after(editor: Editor, at: Location, options: EditorAfterOptions?): Point? {
        val distance = options?.distance ?: 1
        val u = options?.unit
        val v = options?.voids

        val anchor = point(editor, at, End)
        val focus = end(editor, Path.emptyPath)
        val range = Range(anchor, focus)
        var d2 = 0
        var after: Point? = null

        for (pos in positions(
            editor, EditorPositionsOptions(
                at = range, unit = u, voids = v
            )
        )) {
            // The first yielded position is not recorded. With distance 1, position 1 is stored
            // and position 2 stops the loop. With distance 0, the loop stops before anything is
            // stored, so the result is null.
            if (d2 > distance) break
            if (d2 != 0) {
                after = pos
            }
            d2++
        }
        return after
    }

    /**
     * Mirrors `after`. It walks reversed positions from the start of `at` back to the start of the
     * document, with the same counting and the same skipped first position.
     */
    override fun before(editor: Editor, at: Location, options: EditorAfterOptions?): Point? {
        val distance = options?.distance ?: 1
        val u = options?.unit
        val v = options?.voids

        val anchor = start(editor, Path.emptyPath)
        val focus = point(editor, at, Start)
        val range = Range(anchor, focus)

        var d2 = 0
        var before: Point? = null

        for (pos in positions(
            editor, EditorPositionsOptions(
                at = range, unit = u, voids = v, reverse = true
            )
        )) {
            if (d2 > distance) break
            if (d2 != 0) {
                before = pos
            }
            d2++
        }
        return before
    }

    override fun deleteBackward(editor: Editor, unit: TextUnit?) {
        editor.deleteBackward(unit ?: Character)
    }

    override fun deleteForward(editor: Editor, unit: TextUnit?) {
        editor.deleteForward(unit ?: Character)
    }

    override fun deleteFragment(editor: Editor, direction: TextDirection?) {
        editor.deleteFragment(direction ?: Forward)
    }

    override fun edges(editor: Editor, at: Location): Pair<Point, Point> {
        return start(editor, at) to end(editor, at)
    }

    override fun end(editor: Editor, at: Location): Point {
        return point(editor, at, End)
    }

    override fun first(editor: Editor, at: Location): Pair<Node, Path> {
        val path = path(editor, at, EditorLeafOptions(edge = Start))
        return node(editor, path)
    }

    override fun fragment(editor: Editor, at: Location): Array<Descendant> {
        val range = range(editor, at)
        return NodeService.fragment(editor, range).toTypedArray()
    }

    override fun hasBlocks(editor: Editor, element: Element): Boolean {
        return element.children.any { isBlock(editor, it) };
    }

    override fun hasInlines(editor: Editor, element: Element): Boolean {
        return element.children.any { it is Text || isInline(editor, it) };
    }

    /**
     * Returns true for an element with no children, because `all` holds on an empty list.
     */
    override fun hasTexts(editor: Editor, element: Element): Boolean {
        return element.children.all { it is Text };
    }

    override fun insertBreak(editor: Editor) {
        editor.insertBreak()
    }

    override fun insertSoftBreak(editor: Editor) {
        editor.insertSoftBreak()
    }

    override fun insertFragment(editor: Editor, fragment: List<Node>) {
        editor.insertFragment(fragment)
    }

    override fun insertNode(editor: Editor, node: Node) {
        editor.insertNode(node)
    }

    override fun insertText(editor: Editor, text: String) {
        editor.insertText(text)
    }


    /**
     * Any value that is not an Element is never a block, so text nodes return false.
     */
    override fun isBlock(editor: Editor, value: Any): Boolean {
        return value is Element && !editor.isInline(value)
    }

    override fun isEnd(editor: Editor, point: Point, at: Location): Boolean {
        return point == end(editor, at)
    }

    override fun isEdge(editor: Editor, point: Point, at: Location): Boolean {
        return isStart(editor, point, at) || isEnd(editor, point, at)
    }

    /**
     * Counts an element as empty when it has no children, or when its only child is a text with
     * empty text. A void element with one empty text child is still not empty.
     */
    override fun isEmpty(editor: Editor, element: Element): Boolean {
        val children = element.children
        val first = children.getOrNull(0)
        return children.isEmpty() || (children.size == 1 && (first is Text && first.text == "") && !editor.isVoid(
            element
        ))
    }

    override fun isInline(editor: Editor, value: Any): Boolean {
        return value is Element && editor.isInline(value)
    }

    override fun isElementReadOnly(editor: Editor, element: Element): Boolean {
        return editor.isElementReadOnly(element)
    }

    /**
     * With no stored flag, an editor counts as normalizing.
     */
    override fun isNormalizing(editor: Editor): Boolean {
        return NORMALIZING[editor] ?: true
    }

    override fun isSelectable(editor: Editor, element: Element): Boolean {
        return editor.isSelectable(element)
    }

    override fun isStart(editor: Editor, point: Point, at: Location): Boolean {
        if (point.offset != 0) {
            return false
        }
        return point == start(editor, at)
    }

    override fun isVoid(editor: Editor, value: Element): Boolean {
        return editor.isVoid(value)
    }

    override fun last(editor: Editor, at: Location): Pair<Node, Path> {
        val path = path(editor, at, EditorLeafOptions(edge = End))
        return node(editor, path);
    }

    override fun leaf(editor: Editor, at: Location, options: EditorLeafOptions?): Pair<Text, Path> {
        val path = path(editor, at, options)
        val node = NodeService.leaf(editor, path)
        return node to path
    }

    /**
     * Turns the generator block from `levelsBlock` into the returned sequence. The block receives
     * this instance so it can make its own queries.
     */
    override fun levels(editor: Editor, options: EditorLevelsOptions?): Sequence<Pair<Node, Path>> {
        val sequence = levelsBlock(options, editor, this)
        return sequence(sequence);
    }

    /**
     * Returns null without a selection. Otherwise it returns a text node whose marks describe what
     * new text at the selection would carry.
     */
    override fun marks(editor: Editor): Text? {
        val oldMarks = editor.marks

        val selection = editor.selection ?: return null

        // Marks stored on the editor take priority, wrapped in an empty text node.
        if (oldMarks.isNotEmpty()) {
            return BaseText("", oldMarks)
        }
        if (selection.isExpanded) {
            val marks = nodes(editor, EditorNodesOptions(match = marksMatch)).elementAtOrNull(0)
            return marks?.first as Text?
        } else {

            val (anchor) = selection
            val (path, offset) = anchor
            var node: Text = leaf(editor, at = path).first

            // At offset 0 the cursor sits at the very start of its text. A previous text node in
            // the same block then supplies the marks, so typing continues the formatting of the
            // text before the cursor.
            if (offset == 0) {
                val prev = previous(editor, EditorNextOptions(at = path, match = marksPrev))
                val block = above(editor, EditorAboveOptions(match = { n, _ -> isBlock(editor, n) }))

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
    }

    /**
     * Returns null when neither `at` nor a selection is given. It looks for the first match
     * between the position after `at` and the last leaf of the document.
     */
    override fun next(editor: Editor, options: EditorNextOptions?): Pair<Node, Path>? {
        val mode = options?.mode ?: Lowest
        val voids = options?.voids ?: false
        var match = options?.match

        var at = options?.at
        if (at == null) {
            at = editor.selection
            if (at == null) return null
        }

        // Only the path of the next position is used. Together with the last leaf path it forms
        // the pair passed as the search span.
        val (p) = after(editor, at, EditorAfterOptions(voids = voids)) ?: return null
        val (_, utmP) = last(editor, Path.emptyPath)
        val to = p to utmP;

        if (at is Path && at.size == 0) {
            throw Error("Cannot get the next node from the root node!");
        }

        // Without a caller match, a path location uses a matcher built from its parent node, and
        // any other location uses `nextMatch`.
        if (match == null) {
            if (at is Path) {
                val (ancestor) = parent(editor, at)
                match = nextAncestorMatch(ancestor);
            } else {
                match = nextMatch
            }
        }

        val sequence = nodes(
            editor, EditorNodesOptions(
                at = to,
                match = match,
                mode = mode,
                voids = voids,
            )
        )

        return sequence.elementAtOrNull(0)
    }

    override fun node(editor: Editor, at: Location, options: EditorLeafOptions?): Pair<Node, Path> {
        val path = path(editor, at, options)
        val node = NodeService.get(editor, path)
        return node to path
    }

    override fun nodes(editor: Editor, options: EditorNodesOptions?): Sequence<Pair<Node, Path>> {
        val sequence = nodesBlock(options, editor, this)
        return sequence(sequence)
    }

    /**
     * Returns early while normalizing is off. It also returns early when no dirty paths are
     * stored, unless `force` refills the list.
     */
    override fun normalize(editor: Editor, options: EditorNormalizeOptions?) {
        val force = options?.force

        val operation = options?.operation

        if (!isNormalizing(editor)) {
            return
        }

        // When forced, every node path in the document is marked dirty.
        if (force == true) {
            // Each path is also stored as a comma-joined key, for example [0, 2] becomes "0,2".
            // `popDirtyPath` removes keys in this same format.
            val allPaths = NodeService.nodes(editor).map(normalizeAllPaths).toMutableList();
            val paths: MutableSet<String> = allPaths.map { it.joinToString(",") }.toMutableSet();
            DIRTY_PATHS[editor] = allPaths
            DIRTY_PATH_KEYS[editor] = paths
        }
        val dirtyPath = getDirtyPaths(editor)
        if (dirtyPath.isEmpty()) return
        // `withoutNormalizing` calls `normalize` again once the block finishes. The pass therefore
        // repeats for as long as dirty paths remain.
        withoutNormalizing(
            editor,
            normalizeBlock(
                editor,
                this,
                operation
            )
        )
    }

    /**
     * When no list is stored, a new empty list is returned without being stored, so additions to
     * it are lost.
     */
    internal fun getDirtyPaths(editor: Editor): MutableList<Path> {
        return DIRTY_PATHS[editor] ?: mutableListOf();
    }

    private fun getDirtyPathKeys(editor: Editor): MutableSet<String> {
        return DIRTY_PATH_KEYS[editor] ?: mutableSetOf();
    }

    /**
     * Takes the most recently added dirty path and drops its key. `removeLast` throws on an empty
     * list, so callers must first check that `getDirtyPaths` is not empty.
     */
    internal fun popDirtyPath(editor: Editor): Path {
        val path = getDirtyPaths(editor).removeLast();
        val joinToString = path.joinToString(",");
        getDirtyPathKeys(editor).remove(joinToString);
        return path;
    }

    /**
     * Resolves `at` to a path and looks up the node at that path's parent, which is cast to an
     * ancestor.
     */
    override fun parent(editor: Editor, at: Location, options: EditorLeafOptions?): Pair<Ancestor, Path> {
        val path = path(editor, at, options).parent()
        return node(editor, path) as Pair<Ancestor, Path>
    }

    /**
     * Reduces any location to a path. A path with an edge descends to its first or last leaf. A
     * range with an edge becomes its start or end point, and a range without one becomes the
     * common path of anchor and focus. A point becomes its own path.
     */
    override fun path(editor: Editor, at: Location, options: EditorLeafOptions?): Path {
        val depth = options?.depth
        val edge = options?.edge
        var p = at

        if (p is Path) {
            if (edge === Start) {
                p = NodeService.first(editor, p).second
            } else if (edge === End) {
                p = NodeService.last(editor, p).second
            }
        }

        // The range branch comes before the point branch, so a range edge that became a point is
        // reduced to a path in the next step.
        if (p is Range) {
            if (edge === Start) {
                p = p.start
            } else if (edge === End) {
                p = p.end
            } else {
                p = p.anchor.path.common(p.focus.path)
            }
        }
        if (p is Point) {
            p = p.path
        }
        // The depth keeps only the leading indices. For example, [1, 4, 2] at depth 2 becomes [1,
        // 4]. A depth larger than the path size makes `subList` throw.
        return if (depth != null) {
            Path((p as Path).subList(0, depth))
        } else {
            p as Path
        }

    }

    override fun hasPath(editor: Editor, path: Path): Boolean {
        return NodeService.has(editor, path)
    }

    override fun pathRef(editor: Editor, path: Path, affinity: TextDirection?): PathRef {
        val aff = affinity ?: Forward

        val ref = PathRefImpl(path, aff, this, editor)

        val pathRefs = pathRefs(editor)
        pathRefs.add(ref)

        return ref
    }

    /**
     * Creates and stores the set the first time it is asked for. Every later call returns the same
     * mutable set that `pathRef` adds to.
     */
    override fun pathRefs(editor: Editor): MutableSet<PathRef> {
        var refs = PATH_REFS[editor]
        if (refs == null) {
            refs = mutableSetOf()
            PATH_REFS[editor] = refs
        }
        return refs
    }

    /**
     * Only End selects the last leaf under a path, so a null edge or any other edge uses the first
     * leaf. The leaf found must be a text node, otherwise this throws.
     */
    override fun point(editor: Editor, at: Location, edge: LeafEdge?): Point {
        val e = edge ?: Start

        if (at is Path) {

            val path = if (e === End) {
                NodeService.last(editor, at).second
            } else {
                NodeService.first(editor, at).second
            }

            val node = NodeService.get(editor, path)

            if (node !is Text) {
                throw Error(
                    "Cannot get the $e point in the node at path [$at] because it has no $e text node."
                )
            }

            // For example, the end point of a leaf whose text is "abc" has offset 3, and its start
            // point has offset 0.
            return Point(path, if (e === End) node.text.length else 0)
        } else if (at is Range) {
            val (start, end) = at.edges()
            return if (e === Start) start else end
        } else {
            return at as Point
        }
    }

    override fun pointRef(editor: Editor, point: Point, affinity: TextDirection?): PointRef {
        val aff = affinity ?: Forward

        val ref = PointRefImpl(point, aff, this, editor)

        val pointRefs = pointRefs(editor)
        pointRefs.add(ref)

        return ref
    }

    override fun pointRefs(editor: Editor): MutableSet<PointRef> {
        var refs = POINT_REFS[editor]
        if (refs == null) {
            refs = mutableSetOf()
            POINT_REFS[editor] = refs
        }
        return refs
    }

    /**
     * Character and word steps are measured by the helpers. A line or block step covers the whole
     * string, and any other unit counts as 1.
     */
    internal fun calcDistance(s: String, adjustment: TextUnitAdjustment, isBackward: Boolean): Int {
        if (adjustment === Character) {
            return getCharacterDistance(s, isBackward)
        } else if (adjustment === Word) {
            return getWordDistance(s, isBackward);
        } else if (adjustment === Line || adjustment === Block) {
            return s.length;
        }
        return 1;
    }

    override fun positions(editor: Editor, options: EditorPositionsOptions?): Sequence<Point> {
        val sequence = positionsBlock(options, editor, this)
        return sequence(sequence)
    }

    /**
     * Mirrors `next`. It runs a reversed node search from the position before `at` back to the
     * first leaf of the document and returns its first entry.
     */
    override fun previous(editor: Editor, options: EditorNextOptions?): Pair<Node, Path>? {
        val mode = options?.mode ?: Lowest
        val voids = options?.voids ?: false
        var match = options?.match
        var at = options?.at
        if (at == null) {
            at = editor.selection
            if (at == null) return null
        }
        val (from) = before(editor, at, EditorAfterOptions(voids = voids)) ?: return null
        val (_, p2) = first(editor, Path.emptyPath)
        val to = from to p2

        if (at is Path && at.size == 0) {
            throw Error("Cannot get the previous node from the root node!");
        }

        if (match == null) {
            if (at is Path) {
                val p = parent(editor, at)
                match = previousAncestorMatch(p.first);
            } else {
                match = previousMatch
            }
        }

        val sequence = nodes(
            editor, EditorNodesOptions(
                at = to,
                match = match,
                mode = mode,
                voids = voids,
                reverse = true,
            )
        )
        return sequence.firstOrNull();
    }

    /**
     * Returns a range unchanged when no `to` is given. Otherwise it spans from the start of `at`
     * to the end of `to`, or to the end of `at` when `to` is null.
     */
    override fun range(editor: Editor, at: Location, to: Location?): Range {

        if (at is Range && to == null) {
            return at;
        }

        val start = start(editor, at);
        val end = end(editor, to ?: at);
        return Range(start, end);
    }

    override fun rangeRef(editor: Editor, range: Range, affinity: RangeDirection?): RangeRef {
        val aff = affinity ?: Forward

        val ref = RangeRefImpl(range, aff, this, editor)

        rangeRefs(editor).add(ref)

        return ref
    }

    override fun rangeRefs(editor: Editor): MutableSet<RangeRef> {
        var refs = RANGE_REFS[editor]
        if (refs == null) {
            refs = mutableSetOf()
            RANGE_REFS[editor] = refs
        }
        return refs
    }

    override fun removeMark(editor: Editor, key: String) {
        editor.removeMark(key)
    }

    override fun setNormalizing(editor: Editor, isNormalizing: Boolean) {
        NORMALIZING[editor] = isNormalizing
    }

    override fun start(editor: Editor, at: Location): Point {
        return point(editor, at, Start)
    }

    /**
     * Concatenates the text nodes found in the range, trimming the texts that hold the range's end
     * and start.
     */
    override fun string(editor: Editor, at: Location, voids: Boolean?): String {
        val v = voids ?: false
        var string = ""
        val range = range(editor, at)
        val (start, end) = range.edges()
        for ((node, path) in nodes(
            editor, EditorNodesOptions(
                at = range,
                match = stringMatch,
                voids = v
            )
        )) {
            var t = (node as Text).text

            // The end is cut before the start so that both offsets still refer to the original
            // text. For "hello" with start offset 1 and end offset 4, the end cut gives "hell" and
            // the start cut then gives "ell".
            if (path == end.path) {
                t = t.substring(0, end.offset)
            }
            if (path == start.path) {
                t = t.substring(start.offset)
            }

            string += t
        }
        return string
    }

    /**
     * A range from offset 0 to offset 0 of a later text spills into the next block. This pulls its
     * end back to the end of the nearest earlier qualifying text. If no such text is found, the
     * range is returned unchanged.
     */
    override fun unhangRange(editor: Editor, range: Range, voids: Boolean?): Range {
        val v = voids ?: false
        var r = range;
        val (start, end) = r.edges()

        // Exit early if we can guarantee that the range isn't hanging.
        if (start.offset != 0 || end.offset != 0 || r.isCollapsed) {
            return r;
        }

        // When no block lies above the end, the root path is used for the comparison below.
        val endBlock = above(editor,
            EditorAboveOptions(at = end, match = { n, _ -> n is Element && isBlock(editor, n) }, voids = v))
        val blockPath = endBlock?.second ?: Path.emptyPath;
        var isFirst = true;
        val first = start(editor, start)
        val unhangRange = Range(first, end)
        var entries = nodes(editor, EditorNodesOptions(match = unhangMatch, at = unhangRange, voids = v, reverse = true))
        // The walk runs in reverse, so its first entry is the text at the range end, and that
        // entry is skipped. For example, with start ([0, 0], 0), end ([1, 0], 0) and text "ab" at
        // [0, 0], the result ends at ([0, 0], 2).
        loop@ for (pair in entries) {
            val p = pair.second
            if (isFirst) {
                isFirst = false
                continue@loop
            }
            val n = pair.first as Text
            val txt = n.text
            // Exit if we encounter text that is not empty, unless the block we want to select starts with
            // .. the text. This covers the case where we do/do not want empty text selected depending on
            // .. whether we want blocks that _start_/_end_ or _land before_ that text.
            if (txt != "" || p.isBefore(blockPath)) {
                r = Range(
                    start,
                    Point(p, txt.length)
                )
                break@loop
            }
        }

        return r;
    }

    /**
     * Finds the closest void element above the location, passing the caller's location, mode and
     * voids options through to `above`.
     */
    override fun void_(editor: Editor, options: EditorVoidOptions?): Pair<Element, Path>? {
        val entry = above(
            editor, EditorAboveOptions(
                at = options?.at,
                match = { n, _ -> n is Element && isVoid(editor, n) }, mode = options?.mode, voids = options?.voids
            )
        )

        return entry as Pair<Element, Path>?
    }

    /**
     * Restores the earlier flag even when `fn` throws. In that case the exception propagates and
     * the final normalize is not reached.
     */
    override fun withoutNormalizing(editor: Editor, fn: () -> Unit) {
        val value = isNormalizing(editor)
        setNormalizing(editor, false)
        try {
            fn()
        } finally {
            setNormalizing(editor, value)
        }
        // In a nested call the restored flag is still off, so this normalize returns at once, and
        // only the outermost call normalizes.
        normalize(editor)
    }
}

/*
 * Answers structural questions about an editor document tree: it turns locations (paths, points,
 * ranges and path spans) into concrete paths and points, walks nodes, ancestor levels and caret
 * positions, and reads text and marks, while editing calls are forwarded to the Editor itself. A
 * few primitives carry the rest: path and point resolve a Location, nodes and levels enumerate
 * entries, and above, next, previous, positions, string and unhangRange are built from them.
 * Per-editor state is kept in stores keyed by the editor: the normalizing flag, the dirty path
 * list with its comma-joined keys, and the sets of path, point and range refs. normalize drains
 * the dirty paths inside withoutNormalizing, which switches the flag off while work runs and then
 * normalizes once more.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

import com.norsatix.meifeng.ui.components.articleeditor3.model.utils.DIRTY_PATHS
import com.norsatix.meifeng.ui.components.articleeditor3.model.utils.DIRTY_PATH_KEYS
import com.norsatix.meifeng.ui.components.articleeditor3.model.utils.NORMALIZING
import com.norsatix.meifeng.ui.components.articleeditor3.model.utils.PATH_REFS
import com.norsatix.meifeng.ui.components.articleeditor3.model.utils.POINT_REFS
import com.norsatix.meifeng.ui.components.articleeditor3.model.utils.RANGE_REFS
import com.norsatix.meifeng.ui.components.articleeditor3.model.utils.getCharacterDistance
import com.norsatix.meifeng.ui.components.articleeditor3.model.utils.getWordDistance

// Getters for the dirty paths.
internal fun Editor.getDirtyPaths() = DIRTY_PATHS.get(this) ?: mutableListOf<Path>()

// Getters for the dirty path keys.
internal fun Editor.getDirtyPathKeys() = DIRTY_PATH_KEYS.get(this) ?: mutableSetOf<String>()

// Remove and return the last dirty path
internal fun Editor.popDirtyPath(): Path = getDirtyPaths().removeLast().apply {
    // Keys are the path segments joined by commas, so [0, 2] becomes "0,2", the same form
    // normalize uses when it fills the key set, and the popped path's key is dropped with it.
    // removeLast throws on an empty list, so callers check getDirtyPaths first, as normalize does.
    val pathKey = joinToString(separator = ",")
    getDirtyPathKeys().remove(pathKey)
}

/**
 * Converts a unit into a step length over the remaining string. Line and Block consume the whole
 * remaining string in one step, and any other unit, including null, moves one character. reverse
 * is only passed on to the character and word helpers.
 */
internal fun calcDistance(string: String, unit: TextUnitAdjustment?, reverse: Boolean) = when (unit) {
    Character -> getCharacterDistance(string, reverse)
    Word -> getWordDistance(string, reverse)
    Line, Block -> string.length
    else -> 1 // Default distance for unspecified unit
}

/**
 * Holds no fields of its own; per-editor state is read and written through the editor-keyed
 * stores, and every method takes the editor explicitly.
 */
object EditorService : EditorInterface {
    /**
     * Finds an ancestor entry of a location that passes match, skipping text leaves. The first
     * acceptable entry that levels yields wins, so the walk order decides whether the deepest or
     * the topmost candidate is found.
     */
    override fun above(editor:Editor, options: EditorAboveOptions?): Pair<Node, Path>? {
        val voids = options?.voids?:false
        val mode = options?.mode ?: Lowest
        val at = options?.at ?: editor.selection
        val match = options?.match

        // With no explicit location and no selection there is nothing to search.
        if (at == null) return null

        // For a Range with no edge this is the common ancestor of anchor and focus; for a Point it
        // is the point's own text path.
        val path = this.path(editor, at)
        // Only Lowest walks deepest first; every other mode, Highest included, walks from the root
        // down.
        val reverse = mode == Lowest

        val levels = this.levels(editor, EditorLevelsOptions(at = path, match = match, reverse = reverse, voids = voids))

        for ((node, p) in levels) {
            if (node is Text) continue

            if(at is Range){
                // A range needs a level that isAncestor reports for both end paths, so the whole
                // range sits inside the returned node.
                if (p.isAncestor(at.anchor.path) && p.isAncestor(at.focus.path))
                    return node to p
            }else{
                // For a Path or Point, the entry at the resolved path itself is passed over, so at
                // [0,1] the entry for [0,1] is never returned.
                if (path != p) return node to p
            }
        }
        return null
    }

    override fun addMark(editor:Editor, key: String, value: String){
        editor.addMark(key, value)
    }

    /**
     * Builds a range from the end of at to the end of the document and counts positions along it;
     * the first position is the starting point itself and is never the answer.
     */
    override fun after(editor:Editor, at:Location, options: EditorAfterOptions?): Point?{
        val anchor = point(editor,at,End)
        val focus = end(editor, Path.emptyPath)
        val range = Range(anchor, focus)
        val distance = options?.distance ?: 1
        var d = 0
        var target: Point? = null
        for (p in positions(editor, EditorPositionsOptions(
            at = range,
            unit = options?.unit,
            voids = options?.voids,
        ))) {
            // Trace with distance 2: positions p0, p1 and p2 get d = 0, 1 and 2, so target becomes
            // p1 and then p2, and the fourth pass sees d = 3 and stops. If the walk ends sooner,
            // the last position reached is returned, or null when only the start exists.
            if (d > distance) {
                break
            }

            if (d != 0) {
                target = p
            }

            d++
        }
        return target
    }

    /**
     * Mirror of after: the range runs from the document start to the start of at, and positions
     * walk it in reverse, so counting begins at at and moves backward.
     */
    override fun before(editor: Editor, at: Location, options: EditorAfterOptions?): Point? {
        val anchor = start(editor,Path.emptyPath)
        val focus = point(editor,at, Start)
        val range = Range(anchor, focus)
        val distance = options?.distance ?: 1
        var d = 0
        var target: Point? = null
        for (p in positions(editor, EditorPositionsOptions(
            at = range,
            unit = options?.unit,
            reverse = true,
            voids = options?.voids,
        ))) {
            if (d > distance) {
                break
            }

            if (d != 0) {
                target = p
            }

            d++
        }
        return target
    }

    override fun deleteBackward(editor: Editor, unit: TextUnit?){
        // A null unit deletes one character.
        editor.deleteBackward(unit?:Character)
    }

    override fun deleteForward(editor: Editor, unit: TextUnit?){
        editor.deleteForward(unit?:Character)
    }

    override fun deleteFragment(editor: Editor, direction: TextDirection?){
        // Without a direction the fragment is deleted forward.
        editor.deleteFragment(direction ?: Forward)
    }

    override fun edges(editor: Editor, at: Location): Pair<Point, Point>{
        return start(editor,at) to end(editor, at)
    }

    override fun elementReadOnly(editor: Editor, options: EditorElementReadOnlyOptions?): Pair<Element, Path>? {
        // The element above at that the editor reports as read-only, picked by above with the
        // given mode; the cast narrows the type because the match accepts only elements.
        return above(editor, EditorAboveOptions(options?.at, { node, _ -> node is Element && this.isElementReadOnly(editor, node) }, options?.mode, options?.voids)) as? Pair<Element, Path>
    }

    override fun end(editor: Editor, at: Location): Point{
        return point(editor,at, End)
    }

    override fun first(editor: Editor, at: Location): Pair<Node, Path> {
        // For a Path this is the path from NodeService.first, for a Range its start path, and for
        // a Point its own path.
        val firstPath = path(editor, at, EditorLeafOptions(edge = Start))
        return node(editor, firstPath)
    }

    override fun fragment(editor: Editor, at: Location):Array<Descendant>{
        // The location is widened into a Range first, so a Path or Point yields the fragment from
        // its start point to its end point.
        return NodeService.fragment(editor, range(editor, at)).toTypedArray()
    }

    override fun hasBlocks(editor: Editor, element: Element): Boolean{
        // One block child is enough; an element with no children has no blocks.
        return element.children.any { isBlock(editor,it) }
    }

    override fun hasInlines(editor: Editor, element: Element): Boolean{
        // Text children count as inline content alongside inline elements.
        return element.children.any {
            (it is Text) || isInline(editor,it)
        }
    }

    override fun hasTexts(editor: Editor, element: Element): Boolean{
        // Every child must be Text; because all is true for an empty list, an element with no
        // children also returns true.
        return element.children.all { it is Text }
    }

    override fun insertBreak(editor: Editor){
        editor.insertBreak()
    }

    override fun insertSoftBreak(editor: Editor){
        editor.insertSoftBreak()
    }

    override fun insertFragment(editor:Editor, fragment: List<Node>){
        editor.insertFragment(fragment)
    }

    override fun insertNode(editor: Editor, node: Node){
        editor.insertNode(node)
    }

    override fun insertText(editor:Editor, text: String) {
        editor.insertText(text)
    }

    override fun isBlock(editor:Editor, value: Any): Boolean{
        // Any element the editor does not report as inline is a block; non-elements, text
        // included, are neither block nor inline.
        return value is Element && !editor.isInline(value)
    }

    override fun isEnd(editor: Editor, point: Point, at: Location): Boolean{
        // For a Path the end is its last leaf at the full text length.
        val end = this.end(editor, at)
        return point == end
    }

    override fun isEdge(editor: Editor, point: Point, at: Location): Boolean{
        return isStart(editor, point, at) ||isEnd(editor,point,at)
    }

    override fun isEmpty(editor: Editor, element: Element): Boolean{
        val children = element.children
        val text = children.firstOrNull()
        // Empty means no children, or exactly one Text child with empty text inside a non-void
        // element; a void element holding one empty text is not empty.
        return children.isEmpty() || children.size == 1 && text is Text && text.text == "" && !editor.isVoid(element)
    }

    override fun isInline(editor: Editor, value: Any):Boolean{
        return value is Element && editor.isInline(value)
    }

    override fun isElementReadOnly(editor:Editor, element: Element): Boolean {
        return editor.isElementReadOnly(element)
    }

    override fun isNormalizing(editor:Editor):Boolean {
        // Normalizing counts as on unless setNormalizing has stored false for this editor.
        return NORMALIZING.get(editor)?:true
    }

    override fun isSelectable(editor: Editor, element: Element): Boolean{
        return editor.isSelectable(element)
    }

    override fun isStart(editor: Editor, point: Point, at: Location):Boolean{
        // Any nonzero offset returns false without resolving the start point.
        if (point.offset != 0) {
            return false
        }
        val start = this.start(editor, at)
        return point == start
    }

    override fun isVoid(editor: Editor, value: Element):Boolean{
        return editor.isVoid(value)
    }

    override fun last(editor: Editor, at: Location): Pair<Node, Path> {
        val p = path(editor, at, EditorLeafOptions(edge = End))
        return node(editor, p)
    }

    override fun leaf(editor: Editor, at: Location, options: EditorLeafOptions?) : Pair<Text, Path>{
        // The edge and depth options may move or shorten the path before the leaf lookup.
        val path = this.path(editor, at, options)
        val node = NodeService.leaf(editor, path)
        return node to path
    }

    override fun levels(editor: Editor, options: EditorLevelsOptions?): Sequence<Pair<Node, Path>> = sequence {
        // When at is omitted the selection anchor path is used; with neither, the sequence is
        // empty.
        val at = options?.at?: editor.selection?.anchor?.path ?: return@sequence
        val reverse = options?.reverse ?: false
        val voids = options?.voids ?: false

        for ((n, p) in NodeService.levels(editor, path(editor, at), reverse)) {
            // A false match only skips the entry; a null match lets every entry through.
            if (options?.match?.invoke(n, p) == false) {
                continue
            }

            yield(n to p)

            // A void element that passes match is yielded and then ends the walk when voids is
            // false, so nothing past it is reached; a void element rejected by match does not stop
            // the walk.
            if (!voids && n is Element && editor.isVoid(n)) {
                return@sequence
            }
        }
    }

    /**
     * Picks the marks that apply at the selection as a Text: pending editor marks first, then the
     * first text of an expanded selection, otherwise the leaf at the anchor or the text before it.
     */
    override fun marks(editor:Editor): Text?{
        val marks = editor.marks
        val sel = editor.selection ?: return null

        if (!marks.isNullOrEmpty()) {
            // Pending marks are wrapped in an empty text so callers read them the same way as a
            // leaf's marks.
            return BaseText("", marks)
        }

        if (sel.isExpanded) {
            // nodes falls back to the selection when at is omitted, so this is the first text
            // inside the selected range.
            val m = nodes(
                editor,
                EditorNodesOptions(
                    match = {n, _ -> n is Text }
                )
            ).firstOrNull()?.first

            return m as Text?
        }

        val anchor = sel.anchor
        val path = anchor.path
        val m = leaf(editor, path).first

        // Inside a text, the anchor's own leaf supplies the marks.
        if (anchor.offset != 0) {
            return m
        }

        // At offset 0 the previous text is preferred when it lies in the same block, so typing at
        // the start of a text continues the formatting of the text before it.
        val prev = previous(editor, EditorNextOptions(
                at = path, match = { n, _ -> n is Text }
            ))
        val block = above(
            editor, EditorAboveOptions(
                match = { n, _ -> isBlock(editor, n) }
            ))
        // Falls back to the anchor leaf when there is no previous text, no enclosing block, or the
        // previous text belongs to another block.
        if (prev == null ||block == null || !block.second.isAncestor(prev.second)) {
            return m
        }
        return prev.first as Text
    }

    /**
     * Starts one position after at and searches up to the last leaf of the document, returning the
     * first entry nodes yields under the given match and mode.
     */
    override fun next(editor: Editor, options:EditorNextOptions?): Pair<Node, Path>? {
        val mode = options?.mode?:Lowest
        val voids = options?.voids ?: false
        var match = options?.match
        val at = options?.at ?: editor.selection ?: return null
        // At the document end no position follows, so there is no next node.
        val from = after(editor, at, EditorAfterOptions(voids = voids)) ?: return null
        val last = this.last(editor, Path.emptyPath)
        // A Pair of paths is a span that nodes uses directly as its bounds.
        val to = Pair(from.path, last.second)

        if (at is Path) {
            if (at.isEmpty()) {
                throw Error("Cannot get the next node from the root node!")
            }
        }
        // With a path and no match, only siblings of that path are matched.
        if (match == null) {
            if (at is Path) {
                val parent = at.parent()
                match = { _, p -> !p.isEmpty() && p.parent() == parent }
            } else {
                match = { _, _ -> true }
            }
        }

        val next = nodes(
            editor, EditorNodesOptions(
                at = to,
                match = match,
                mode = mode,
                voids = voids
            )
        )
        // Only the first yielded entry is taken, so the sequence is not run past it.
        return next.elementAtOrNull(0)
    }

    override fun node(editor: Editor, at: Location, options:EditorLeafOptions?):Pair<Node, Path>{
        val nodePath = path(editor, at, options)
        val n = NodeService.get(editor,nodePath)
        return  n to nodePath
    }

    /**
     * Enumerates document entries between two bounding paths in forward or reverse order, applying
     * void skipping, match and mode in that order.
     */
    override fun nodes(editor: Editor, options:EditorNodesOptions?): Sequence<Pair<Node, Path>> = sequence {
        val at = options?.at?: editor.selection ?: return@sequence
        val reverse = options?.reverse ?: false
        val voids = options?.voids ?: false
        val match = options?.match
        val mode = options?.mode ?: Lowest

        // A span carries its two paths; any other location is bounded by its first and last leaf
        val (from, to) = if (at is Pair<*, *>) {
            Pair(at.first as Path, at.second as Path)
        } else {
            val first = path(editor, at as Location, EditorLeafOptions(edge = Start))
            val last = path(editor, at, EditorLeafOptions(edge = End))
            if (reverse) Pair(last, first) else Pair(first, last)
        }

        // Every entry of the document is listed and then checked against the bounds, whatever the
        // size of the range.
        val entries = NodeService.nodes(editor).toList()
        // asReversed gives a reversed view of the list without building a second one.
        val ordered = if (reverse) entries.asReversed() else entries
        var voidPath: Path? = null
        var lowest: Pair<Node, Path>? = null
        var highest: Pair<Node, Path>? = null

        for ((n, p) in ordered) {
            // In reverse, from is the later bound and to the earlier one, so the comparisons swap;
            // previous relies on this by passing its later path first.
            val outside = if (reverse) p.isAfter(from) || p.isBefore(to) else p.isBefore(from) || p.isAfter(to)
            if (outside) {
                continue
            }

            // Without voids, nothing inside a void element is visited
            if (voidPath != null && voidPath.isAncestor(p) || reverse && !voids && void_(editor, EditorVoidOptions(at = p, voids = true)) != null) {
                continue
            }
            if (!voids && n is Element && isVoid(editor, n)) {
                // Set before match runs, so even a void element that match rejects hides its
                // descendants.
                voidPath = p
            }

            if (match != null && !match(n, p)) {
                continue
            }

            if (mode == Lowest) {
                // Only the deepest match of each branch is yielded
                val previous = lowest
                // Trace forward with matches [0], [0,0] and [1]: lowest becomes [0], [0,0]
                // replaces it as a descendant, and [1] starts another branch, so [0,0] is yielded;
                // [1] is yielded after the loop. When p is an ancestor of the held entry, as in
                // reverse, the deeper entry is kept.
                if (previous == null || previous.second.isAncestor(p)) {
                    lowest = n to p
                } else if (!p.isAncestor(previous.second)) {
                    yield(previous)
                    lowest = n to p
                }
            } else if (mode == Highest) {
                // Only the topmost match of each branch is yielded
                val previous = highest
                // Same trace in Highest mode: [0] is held, its descendant [0,0] is dropped, and
                // [1] yields [0] and is held until the end. In reverse an ancestor arriving later
                // replaces the held descendant.
                if (previous == null || p.isAncestor(previous.second)) {
                    highest = n to p
                } else if (!previous.second.isAncestor(p)) {
                    yield(previous)
                    highest = n to p
                }
            } else {
                // Any other mode yields every entry that passes match.
                yield(n to p)
            }
        }
        // The held entry of the last branch is yielded here; only the field for the active mode is
        // ever set, so at most one of these lines yields.
        lowest?.let { yield(it) }
        highest?.let { yield(it) }
    }

    /**
     * Runs editor.normalizeNode on each dirty path until none remain, optionally marking the whole
     * document dirty first.
     */
    override fun normalize(editor: Editor, options: EditorNormalizeOptions?){
        val force = options?.force?:false
        val operation = options?. operation

        // Ensure normalization is enabled
        if (!isNormalizing(editor)) {
            // Dirty paths are left in place for a later call.
            return
        }

        // If forced, recalculate all paths
        if (force) {
            // Get all paths in the editor as a list of paths
            val allPaths = NodeService.nodes(editor)
                .map { it.second }  // Extract the paths from the NodeEntry
                .toMutableList()

            // Store all paths and their string-joined keys
            DIRTY_PATHS[editor] = allPaths
            // Keys use the same comma-joined form as popDirtyPath, so the list and the key set
            // stay in step.
            DIRTY_PATH_KEYS[editor] = allPaths.map { it.joinToString(",") }.toMutableSet()
        }

        // If there are no dirty paths, return early
        if (editor.getDirtyPaths().isEmpty()) {
            return
        }

        // Flush dirty paths until all are normalized
        this.withoutNormalizing(editor){
            // The list is read again on each pass, so paths added while a node is normalized are
            // handled in the same run.
            while (editor.getDirtyPaths().isNotEmpty()) {
                // Popping from the end handles paths in reverse of the order they were stored;
                // under force that is the reverse of NodeService.nodes order.
                val path = editor.popDirtyPath()

                // Retrieve the node entry from the specified path
                val entry = node(editor, path)

                editor.normalizeNode(entry, operation)
            }
        }
    }

    override fun parent(editor: Editor, at: Location, options: EditorLeafOptions?):Pair<Ancestor, Path> {
        // at is resolved with the options first, so an End edge gives the parent of the last leaf.
        val path = this.path(editor, at, options).parent()
        return  node(editor,path) as Pair<Ancestor, Path>
    }

    /**
     * Reduces any location to one Path: an edge picks the first or last leaf of a Path or the
     * start or end path of a Range; without an edge a Path is kept and a Range gives the common
     * ancestor of its anchor and focus, and a Point gives its own path.
     */
    override fun path(editor: Editor, at: Location, options:EditorLeafOptions?):Path {
        val depth = options?.depth
        val edge = options?.edge

        val path: Location = when (at) {
            is Path -> {
                when (edge) {
                    Start -> {
                        NodeService.first(editor, at).second
                    }

                    End -> {
                        NodeService.last(editor, at).second
                    }

                    else -> {
                        at
                    }
                }
            }

            is Range -> {
                when (edge) {
                    Start -> {
                        at.start.path
                    }

                    End -> {
                        at.end.path
                    }

                    else -> {
                        at.anchor.path.common(at.focus.path)
                    }
                }
            }

            is Point -> {
                at.path
            }

            else -> {
                // Any other location must already be a Path, or the cast below fails.
                at
            }
        }

        // depth keeps only the leading segments, so [1,2,3] with depth 2 becomes [1,2]; depth must
        // not exceed the path length.
        return if (depth != null) {
            path as Path
            Path(path.subList(0, depth))
        } else {
            path as Path
        }
    }

    override fun hasPath(editor:Editor, path: Path):Boolean{
        return NodeService.has(editor, path)
    }

    /**
     * Wraps path in a ref registered in the editor's pathRefs set; unref unregisters it, clears
     * current and returns the last value, so the value can be read once as the ref is released.
     */
    override fun pathRef(editor:Editor, path: Path, affinity:TextDirection?):PathRef{
        val resolvedAffinity = affinity ?: Forward
        val ref = object : PathRef {
            // current stays mutable so holders of the ref set can move it; it is null after unref.
            override var current: Path? = path
            override var affinity: TextDirection? = resolvedAffinity

            override fun unref(): Path? {
                val current = this.current
                pathRefs(editor).remove(this)
                this.current = null
                return current
            }
        }

        // 获取 PathRef 容器并添加新的 ref
        val refs = pathRefs(editor)
        refs.add(ref)

        return ref
    }

    override fun pathRefs(editor: Editor): MutableSet<PathRef> {
        // The set is created and stored on first access, so all callers share one set per editor.
        return PATH_REFS.get(editor) ?: run {
            val refs = mutableSetOf<PathRef>()
            PATH_REFS[editor] = refs
            refs
        }
    }

    override fun point(editor:Editor, at: Location, edge:LeafEdge?):Point {
        // Start is the default edge.
        val edge1 = edge ?: Start

        when (at) {
            is Path -> {
                // 获取节点的路径和节点
                val path = if (edge1 == End) NodeService.last(editor, at).second else NodeService.first(editor, at).second
                val node = NodeService.get(editor, path)

                if (node is Text) {
                    return Point(path, if (edge1 == End) node.text.length else 0)
                } else {
                    // Fails when the leaf at the chosen edge is not a Text node.
                    throw Error("Cannot get the $edge1 point in the node at path [$at] because it has no $edge1 text node.")
                }
            }

            is Range -> {
                val (start, end) = at.edges()
                // Start takes the first value of edges() and End the second.
                return if (edge1 == Start) start else end
            }

            else -> {
                // Anything else must already be a Point.
                return at as Point // 如果是 Point 类型，直接返回
            }
        }
    }

    override fun pointRef(editor: Editor, point: Point, affinity: TextDirection?):PointRef{
        val resolvedAffinity = affinity ?: Forward
        // Same shape as pathRef, for a single point tracked in pointRefs.
        val ref = object : PointRef {
            override var current: Point? = point
            override var affinity: TextDirection? = resolvedAffinity

            override fun unref(): Point? {
                val current = this.current
                pointRefs(editor).remove(this)
                this.current = null
                return current
            }
        }

        // 获取 PointRef 容器并添加新的 ref
        val refs = pointRefs(editor)
        refs.add(ref)

        return ref
    }

    override fun pointRefs(editor: Editor):MutableSet<PointRef>{
        return POINT_REFS.get(editor) ?: run {
            val refs = mutableSetOf<PointRef>()
            POINT_REFS[editor] = refs
            refs
        }
    }

    /**
     * Yields each caret stop within at, stepping through every text by unit-sized distances and
     * giving each void element one stop when voids is false.
     */
    override fun positions(editor: Editor, options:EditorPositionsOptions?): Sequence<Point> {
        return sequence {
            val at = options?.at?:editor.selection?:return@sequence
            val unit = options?.unit?:Character
            val reverse = options?.reverse ?: false
            val voids = options?.voids ?: false

            // The range edges clip the first and last texts, so no stop falls outside the range.
            val (startPoint, endPoint) = range(editor, at).edges()
            var textBlock: Path? = null

            for ((n, p) in nodes(editor, EditorNodesOptions(
                at = at,
                reverse = reverse,
                voids = voids
            ))) {
                if (n is Element && isVoid(editor, n)) {
                    // A void element is a single position unless voids are walked into
                    if (!voids) {
                        // The stop is the end of the void element in reverse and its start
                        // otherwise.
                        yield(if (reverse) end(editor, p) else start(editor, p))
                    }
                    continue
                }
                if (n !is Text) {
                    continue
                }

                val string = n.text
                // Only the texts holding the range edges are clipped; texts in between are walked
                // over their full length.
                val from = if (p == startPoint.path) startPoint.offset else 0
                val to = if (p == endPoint.path) endPoint.offset else string.length
                var offset = if (reverse) to else from
                // The starting edge of a text node is yielded before stepping only when it opens
                // the walk or a new block, so an edge shared by texts counts once.
                val block = above(editor, EditorAboveOptions(at = p, match = { b, _ -> isBlock(editor, b) }))?.second
                // Within one block, the end of one text and the start of the next are the same
                // caret stop; tracking the last block keeps only one of them.
                if (block == null || block != textBlock) {
                    yield(Point(p, offset))
                }
                textBlock = block

                while (if (reverse) offset > from else offset < to) {
                    val rest = if (reverse) string.substring(from, offset) else string.substring(offset, to)
                    // rest is the text still ahead in the walk direction, so forward at offset 2
                    // in "hello" it is "llo". With Line or Block the whole rest is one step,
                    // giving stops at 0 and 5 for the full text.
                    val distance = calcDistance(rest, unit, reverse)
                    // A non-positive distance would never move the offset, so the rest of this
                    // text is skipped.
                    if (distance <= 0) {
                        break
                    }
                    // The step is clamped so it never passes the clipped bound.
                    offset = if (reverse) maxOf(offset - distance, from) else minOf(offset + distance, to)
                    yield(Point(p, offset))
                }
            }
        }
    }

    /**
     * Mirror of next: starts one position before at, searches backward to the first leaf of the
     * document and returns the first entry found walking toward the start.
     */
    override fun previous(editor: Editor, options: EditorNextOptions?):Pair<Node, Path>? {
        val mode = options?.mode ?: Lowest
        val voids = options?.voids ?: false
        var match = options?.match
        val at = options?.at ?: editor.selection ?: return null
        val from = before(editor, at, EditorAfterOptions(voids = voids)) ?: return null
        val first = this.first(editor, Path.emptyPath)

        // The later path comes first because nodes treats from as the later bound in reverse.
        val to = Pair(from.path, first.second)

        if (at is Path) {
            if (at.isEmpty()) {
                throw Error("Cannot get the previous node from the root node!")
            }
        }
        if (match == null) {
            if (at is Path) {
                val parent = at.parent()
                match = { _, p -> !p.isEmpty() && p.parent() == parent }
            } else {
                match = { _, _ -> true }
            }
        }
        val nodes = this.nodes(
            editor, EditorNodesOptions(
                at = to,
                match = match,
                mode = mode,
                reverse = true,
                voids = voids
            )
        )
        return nodes.firstOrNull()
    }

    override fun range(editor: Editor, at: Location, to: Location?):Range {
        // A Range with no to passes through unchanged; otherwise the result runs from the start of
        // at to the end of to, or of at when to is null, so a Path becomes the range over all its
        // text.
        if (at is Range && to == null) {
            return at
        }
        val start = this.start(editor, at)
        val end = this.end(editor, to ?: at)
        return Range(start, end)
    }

    override fun rangeRef(editor:Editor, range:Range, affinity:RangeDirection?):RangeRef{
        val resolvedAffinity = affinity ?: Forward
        // Same shape as pathRef, for a range tracked in rangeRefs.
        val ref = object : RangeRef {
            override var current: Range? = range
            override var affinity: RangeDirection? = resolvedAffinity

            override fun unref(): Range? {
                val current = this.current
                rangeRefs(editor).remove(this)
                this.current = null
                return current
            }
        }

        val refs = rangeRefs(editor)
        refs.add(ref)

        return ref
    }

    override fun rangeRefs(editor: Editor):MutableSet<RangeRef>{
        return RANGE_REFS.get(editor) ?: run {
            val refs = mutableSetOf<RangeRef>()
            RANGE_REFS[editor] = refs
            refs
        }
    }

    override fun removeMark(editor: Editor, key: String){
        editor.removeMark(key)
    }

    override fun setNormalizing(editor: Editor, isNormalizing:Boolean){
        // Stored per editor; isNormalizing reads this value and treats a missing one as true.
        NORMALIZING[editor] = isNormalizing
    }

    override fun start(editor: Editor, at: Location):Point{
        return point(editor, at, Start)
    }

    /**
     * Joins the text of every Text node in the range, clipped at the range edges.
     */
    override fun string(editor: Editor, at: Location, voids: Boolean?): String {
        val voids = voids ?: false

        val range = this.range(editor, at)
        val (start, end) = range.edges()

        var text = ""

        for ((node, path) in nodes(editor, EditorNodesOptions(
            at = range,
            match = {n, _ -> n is Text },
            voids = voids
        ))) {
            var _text=(node as Text).text
            // The end is clipped before the start so both offsets stay valid when start and end
            // share a text: "hello" from offset 1 to 3 becomes "hel" and then "el".
            if (path == end.path) {
                _text = _text.substring(0, end.offset)
            }

            if (path == start.path) {
                _text = _text.substring(start.offset)
            }
            text += _text
        }

        return text
    }

    /**
     * Pulls back a range that ends at offset 0 of a text so it ends at the end of the content
     * before it.
     */
    override fun unhangRange(editor: Editor, range: Range, voids: Boolean?): Range {
        val voids = voids ?: false

        val (start, end) = range.edges()
        // Only an expanded range whose start and end both sit at offset 0 counts as hanging; any
        // other range is returned unchanged.
        if (start.offset != 0 || end.offset != 0 || range.isCollapsed) {
            return range
        }

        var endPoint = end
        val endBlock = above(
            editor, EditorAboveOptions(
                at = endPoint,
                match = { n, _ -> n is Element && isBlock(editor, n) },
                voids=voids
            )
        )
        // Path of the block holding the end, or the root path when no block is found.
        val p =  endBlock?.second ?: Path.emptyPath

        val anchor = this.start(editor, start)
        val focus = endPoint
        val range = Range(anchor, focus)
        var first = true
        // Walks texts backward from the end; the first one visited is the end's own text and is
        // skipped.
        for ((node, pp) in  nodes(editor, EditorNodesOptions(
            at = range,
            match = { node, _ -> node is BaseText },
            reverse = true,
            voids = voids,
        ))) {
            if (first) {
                first = false
                continue
            }

            val t = node as Text

            // The first earlier text that has content, or that lies before the end block, becomes
            // the new end at its full length. Trace: from [0,0]:0 to [1,0]:0 with [0,0] holding
            // "abc", the walk visits [1,0] and then [0,0], giving the end [0,0]:3. If no text
            // qualifies, the end stays where it was.
            if (t.text != "" || pp.isBefore(p)) {
                endPoint = Point(pp, t.text.length)
                break
            }
        }

        return Range(start, endPoint)
    }

    override fun void_(editor: Editor, options: EditorVoidOptions?): Pair<Element, Path>? {
        val at = options?.at
        val mode = options?.mode
        val voids = options?.voids
        // 获取最近的元素，符合条件
        return above(editor, EditorAboveOptions(at, { node, _ -> node is Element && this.isVoid(editor, node) }, mode, voids)) as? Pair<Element, Path>
    }

    /**
     * Runs fn with normalizing off, restores the previous flag even if fn throws, and then
     * normalizes once; if fn throws, the exception leaves before that final normalize.
     */
    override fun withoutNormalizing(editor: Editor, fn: () -> Unit) {
        // The prior value is saved so that a nested call restores false for the outer block; the
        // inner normalize then returns early, and only the outermost call flushes the dirty paths.
        val value = isNormalizing(editor)
        setNormalizing(editor,false)

        try {
            // 执行传入的函数
            fn()
        } finally {
            // 恢复 normalize 状态
            setNormalizing(editor,value)
        }

        // 执行 normalize 函数
        normalize(editor)
    }
}

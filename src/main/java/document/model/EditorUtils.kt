/*
 * Provides location, traversal and normalization helpers as extensions on BaseEditorImpl.
 * resolvePath and resolvePoint reduce a Path2, Point2 or Range to a path or point, and most other
 * functions build on them. Node and text-position walks come from coroutine-backed sequences that
 * are consumed lazily. Each editor's dirty paths, normalizing flag and path, point and range ref
 * sets are stored in the Registries maps keyed by the editor. runWithoutNormalizing switches that
 * flag off around an action and then calls normalizeNodes to drain the dirty list.
 */
package document.model

import app.contentcheck.ContentRenderer
import app.editor2.BaseEditorImpl
import app.registry2.Registries
import app.richtext.TransformsTextDeleteOptions
import util.FontWeightUtil

val instance = PathAffinity()

// Runs when this file's class loads; the created values are not kept.
private val setup: Unit = run {
  val verifyCodes = emptyList<VerifyCodeContinuation>().toTypedArray()
  Q0.q_2.y(*verifyCodes)
  Q0.q_2.A(null)
  Q0.q_2.A(null)
  f1.o_2()
  f1.r_2()
}


/**
 * Scans FilteredNodeCollector's output from the resolved start path and returns the first non-text
 * entry that qualifies, or null if none does.
 */
public fun BaseEditorImpl.findMatch(options: FindOptions): Pair<Any?, Path2>? {
  val defaultMode = Modes.ALL
  val voids = options.voids ?: false
  val mode = options.mode ?: defaultMode
  // An explicit at is used before the current selection, and with neither the function returns
  // null at once.
  val at = options.at ?: getSelection() ?: return null
  val startPath = resolvePath(at, null)
  // The collector is told only whether the mode is the default ALL, not which mode was given.
  val isDefault = mode == defaultMode
  val args = MatchArgs(startPath, options.match, isDefault, voids)
  val iterator = kotlin.sequences.iterator(FilteredNodeCollector(args, this))
  while (iterator.hasNext()) {
    val pair = iterator.next()
    val node = pair.first
    val path = pair.second
    if (node !is BaseText) {
      when (at) {
        is Range -> {
          // For a Range, the candidate path must pass isAncestorOf against both the anchor and the
          // focus path.
          if (path.isAncestorOf(at.anchor.path) && path.isAncestorOf(at.focus.path)) {
            return Pair(node, path)
          }
        }
        else -> {
          // For a Path or Point, the first non-text node whose path differs from the start path is
          // taken, so the start node itself is never returned.
          if (startPath != path) {
            return Pair(node, path)
          }
        }
      }
    }
  }
  return null
}

/**
 * Walks text positions from the resolved location to getStartPoint(PathRoot.START) and keeps the
 * one distance steps past the first yield.
 */
public fun BaseEditorImpl.findPreviousPoint(at: Ordered, afterOptions: EditorAfterOptions?): Point2? {
  val resolved = resolvePoint(at, PathAffinity.AFTER)
  val start = getStartPoint(PathRoot.START)
  val range = Range(resolved, start)
  // With distance d the loop stores yields 1 through d and stops at yield d+1, so d = 2 returns
  // the third yielded point, the last one if fewer come, and null if only one comes.
  val distance = afterOptions?.distance ?: 1
  val options = PositionOptions(range, afterOptions?.unit, afterOptions?.voids, 20)
  var result: Point2? = null
  val iterator = kotlin.sequences.iterator(TextSliceCoroutine(options, this))
  var i = 0
  while (iterator.hasNext()) {
    val point = iterator.next()
    if (i > distance) {
      break
    }
    // The first yielded position is skipped.
    if (i != 0) {
      result = point
    }
    i++
  }
  return result
}

/**
 * Same stepping as findPreviousPoint, over the range from getEndPoint(PathRoot.START) to the
 * location resolved with OUTSIDE affinity.
 */
public fun BaseEditorImpl.findNextPoint(at: Ordered, afterOptions: EditorAfterOptions?): Point2? {
  val start = getEndPoint(PathRoot.START)
  val resolved = resolvePoint(at, PathAffinity.OUTSIDE)
  val range = Range(start, resolved)
  val distance = afterOptions?.distance ?: 1
  val options = PositionOptions(range, afterOptions?.unit, afterOptions?.voids, 16)
  var result: Point2? = null
  val iterator = kotlin.sequences.iterator(TextSliceCoroutine(options, this))
  var i = 0
  while (iterator.hasNext()) {
    val point = iterator.next()
    if (i > distance) {
      break
    }
    // The first yielded position is skipped.
    if (i != 0) {
      result = point
    }
    i++
  }
  return result
}

/**
 * Calls FontWeightUtil.delete with the CHARACTER unit only when a selection exists and is
 * collapsed, and otherwise does nothing.
 */
public fun BaseEditorImpl.clearEmptySelection() {
  val unit = TextUnit.CHARACTER
  val range = getSelection()
  if (range != null && range.isCollapsed()) {
    FontWeightUtil.delete(this, TransformsTextDeleteOptions(null, unit, true))
  }
}

/**
 * AFTER affinity makes a path resolve to the end of its last text leaf and a range resolve to its
 * later normalized point.
 */
public fun BaseEditorImpl.getStartPoint(at: Ordered): Point2 {
  return resolvePoint(at, PathAffinity.AFTER)
}

public fun BaseEditorImpl.isElement(value: Any): Boolean {
  return value is Element2
}

public fun BaseEditorImpl.isPointAt(point: Point2, at: Path2): Boolean {
  return point == getStartPoint(at)
}

/**
 * Without an affinity, a Range resolves to the common ancestor of its two ends and a Point
 * resolves to its own path before the leaf is read.
 */
public fun BaseEditorImpl.getTextWithPath(at: Ordered): Pair<BaseText, Path2> {
  val path = resolvePath(at, null)
  val text = NodePaths.getLeafAt(this, path)
  return Pair(text, path)
}

/**
 * Pending attributes win and are returned on an empty BaseText. Otherwise, a collapsed selection
 * gives its anchor leaf and an expanded one gives the first node that iterateNodes yields.
 */
public fun BaseEditorImpl.getSelectedText(): BaseText? {
  val pending = pendingAttributes
  val range = getSelection()
  if (range != null) {
    if (!pending.isEmpty()) {
      return BaseText("", pending)
    } else if (!range.isExpanded()) {
      val anchor = range.anchor
      val anchorPath = anchor.path
      val anchorText = getTextWithPath(anchorPath).first as BaseText
      // Only at offset 0 can the preceding node replace the anchor's leaf, and only when it lies
      // under the path that findMatch found.
      if (anchor.offset == 0) {
        val previous = findPreviousNode(EditorNextOptions(anchorPath, ContentRenderer(26), null, null))
        val matched = findMatch(FindOptions(match = FunctionReference(this, 0)))
        if (previous != null && matched != null) {
          val previousNode = previous.first
          val previousPath = previous.second
          if (matched.second.isAncestorOf(previousPath)) {
            return previousNode as BaseText
          }
        }
      }
      return anchorText
    } else {
      // An expanded selection returns null when iterateNodes yields nothing.
      val first = iterateNodes(EditorNodesOptions(match = ContentRenderer(25))).firstOrNull()
      if (first != null) {
        return first.first as BaseText
      }
    }
  }
  return null
}

public fun BaseEditorImpl.getNodeWithPath(path: Path2): Pair<Any?, Path2> {
  val resolved = resolvePath(path, null)
  val node = NodePaths.getNodeAt(this, resolved)
  return Pair(node, resolved)
}

/**
 * The sequence is lazy, so a call such as firstOrNull stops the coroutine after the first entry.
 */
public fun BaseEditorImpl.iterateNodes(options: EditorNodesOptions): Sequence<Pair<Any?, Path2>> {
  return sequence(NodeSequenceCoroutine(options, this))
}

/**
 * Does nothing when this editor's doublesByName flag is false (an absent flag counts as true) or
 * no paths are dirty. It first passes childless Element2 nodes to normalizeEmptyNodes, then
 * handles one dirty path per loop pass.
 */
public fun BaseEditorImpl.normalizeNodes(options: NormalizeOptions?) {
  val enabled = Registries.doublesByName[this] as Boolean?
  if ((enabled ?: true) && getDirtyNodes().isNotEmpty()) {
    for (path in getDirtyNodes()) {
      if (NodePaths.hasNodeAt(this, path)) {
        val pair = getNodeWithPath(path)
        val node = pair.component1()
        if (node is Element2 && node.children.isEmpty()) {
          normalizeEmptyNodes(pair)
        }
      }
    }
    // Upper bound on passes before normalization is given up as failed.
    val limit = getDirtyNodes().size * 42
    // The limit is fixed before the loop. For example, 3 dirty paths give a limit of 126, so the
    // error is thrown on pass 128 if the list is still not empty.
    var iterations = 0
    while (getDirtyNodes().isNotEmpty()) {
      if (iterations > limit) {
        throw Error(
          "Could not completely normalize the editor after $limit iterations! This is usually due to incorrect normalization logic that leaves a node in an invalid state."
        )
      }
      val path = lb.l_2.E0(getDirtyNodes())!! as Path2
      // The path [0,2] becomes the key "0,2". When intsByName holds no set, a new set is used and
      // the removal is not kept.
      val key = path.joinToString(",")
      val set = (Registries.intsByName[this] as MutableSet<String>?) ?: LinkedHashSet()
      set.remove(key)
      // A path whose node no longer exists is skipped but still counts toward the limit.
      if (NodePaths.hasNodeAt(this, path)) {
        normalizeEmptyNodes(getNodeWithPath(path))
      }
      iterations++
    }
  }
}

/**
 * When stringsByName holds no list, each call returns a new empty list that is not stored in the
 * registry.
 */
public fun BaseEditorImpl.getDirtyNodes(): MutableList<Path2> {
  val list = Registries.stringsByName[this] as MutableList<Path2>?
  return list ?: ArrayList()
}

public fun BaseEditorImpl.getNodeAt(at: Ordered): Pair<Any?, Path2> {
  return getNodeWithPath(resolvePath(at, null).parent())
}

/**
 * Works in stages. A Path2 with OUTSIDE or AFTER becomes its first or last leaf path. A Range
 * becomes its normalized first or second point, or the common ancestor of its end paths when
 * neither affinity is given. A Point2 becomes its path. Affinities are compared by identity.
 */
public fun BaseEditorImpl.resolvePath(at: Ordered, options: PathOptions?): Path2 {
  val after = PathAffinity.AFTER
  val outside = PathAffinity.OUTSIDE
  val affinity = options?.affinity
  var result: Any = at
  if (result is Path2) {
    if (affinity === outside) {
      result = NodePaths.resolveFirstLeaf(this, result).second
    } else if (affinity === after) {
      result = NodePaths.resolveLastLeaf(this, result).second
    }
  }
  if (result is Range) {
    if (affinity === outside) {
      result = Range.toNormalizedPair(result).first
    } else if (affinity === after) {
      result = Range.toNormalizedPair(result).second
    } else {
      result = result.anchor.path.commonAncestor(result.focus.path)
    }
  }
  if (result is Point2) {
    result = result.path
  }
  // Any other type reaching this line fails the cast with ClassCastException.
  return result as Path2
}

public fun BaseEditorImpl.createPathRef(path: Path2): CallbackHolder {
  val ref = CallbackHolder(path, PathAffinity.INSIDE, this, 1)
  // The ref set is created and stored on first use, so later calls and getPathRefs share it.
  getPathRefs().add(ref)
  return ref
}

public fun BaseEditorImpl.getPathRefs(): MutableSet<Any?> {
  val refs = Registries.booleansByName
  var set = refs[this] as MutableSet<Any?>?
  if (set == null) {
    set = LinkedHashSet()
    refs[this] = set
  }
  return set
}

public fun BaseEditorImpl.resolvePoint(at: Ordered, affinity: Dispatch?): Point2 {
  val outside = PathAffinity.OUTSIDE
  // OUTSIDE is used when no affinity is given.
  val resolvedAffinity = affinity ?: outside
  if (at is Path2) {
    val after = PathAffinity.AFTER
    val path = if (resolvedAffinity == after) {
      NodePaths.resolveLastLeaf(this, at).second
    } else {
      NodePaths.resolveFirstLeaf(this, at).second
    }
    val node = NodePaths.getNodeAt(this, path)
    if (node !is BaseText) {
      throw Error(
        "Cannot get the " + resolvedAffinity + " point in the node at path [" + at + "] because it has no " + resolvedAffinity + " text node."
      )
    }
    // For example, an AFTER lookup whose last leaf holds "abc" gives offset 3, and any other
    // affinity gives offset 0 in the first leaf.
    return Point2(path, if (resolvedAffinity == after) node.getText().length else 0)
  } else if (at is Range) {
    val pair = Range.toNormalizedPair(at)
    // OUTSIDE takes the earlier normalized point, and any other affinity takes the later one.
    return if (resolvedAffinity == outside) pair.first else pair.second
  } else {
    return at as Point2
  }
}

public fun BaseEditorImpl.createPointRef(point: Point2): DraftEntity {
  val ref = DraftEntity(point, PathAffinity.INSIDE, this)
  // Registered in the per-editor bytesByName set, which is created on first use.
  getPointRefs().add(ref)
  return ref
}

public fun BaseEditorImpl.getPointRefs(): MutableSet<Any?> {
  val refs = Registries.bytesByName
  var set = refs[this] as MutableSet<Any?>?
  if (set == null) {
    set = LinkedHashSet()
    refs[this] = set
  }
  return set
}

public fun BaseEditorImpl.findPreviousNode(options: EditorNextOptions): Pair<Any?, Path2>? {
  val mode = options.mode ?: Modes.ALL
  val voids = options.voids ?: false
  val match = options.match
  // The search runs backward with reverse = true from the path of the point found by findNextPoint
  // to the first leaf path, and returns the first match.
  val at = options.at ?: getSelection() ?: return null
  val point = findNextPoint(at, EditorAfterOptions(voids = voids))
  if (point != null) {
    val start = PathRoot.START
    val startPath = getNodeWithPath(resolvePath(start, PathOptions(PathAffinity.OUTSIDE))).second
    val args = Pair(point.path, startPath)
    // The root-path check runs only after a point is found, so a root location whose lookup yields
    // null returns null without throwing.
    if (at is Path2 && at.size == 0) {
      throw Error("Cannot get the previous node from the root node!")
    }
    return iterateNodes(EditorNodesOptions(
      at = args,
      match = match,
      mode = mode,
      reverse = true,
      voids = voids
    )).firstOrNull()
  }
  return null
}

public fun BaseEditorImpl.toRange(at: Ordered): Range {
  if (at is Range) {
    return at
  } else {
    // A non-range location becomes a span from the start of its first text leaf to the end of its
    // last text leaf.
    val anchor = getEndPoint(at)
    val focus = getStartPoint(at)
    return Range(anchor, focus)
  }
}

public fun BaseEditorImpl.getRangeRefs(): MutableSet<Any?> {
  val refs = Registries.objectsByName
  var set = refs[this] as MutableSet<Any?>?
  if (set == null) {
    set = LinkedHashSet()
    refs[this] = set
  }
  return set
}

public fun BaseEditorImpl.getEndPoint(at: Ordered): Point2 {
  return resolvePoint(at, PathAffinity.OUTSIDE)
}

/**
 * Changes the range only when it is expanded and both ends sit at offset 0. The end then moves
 * back to the end of an earlier text node.
 */
public fun BaseEditorImpl.trimRange(range: Range, voids: Boolean?): Range {
  val includeVoids = voids ?: false
  val pair = Range.toNormalizedPair(range)
  val start = pair.first
  var end = pair.second
  if (start.offset == 0 && end.offset == 0 && !range.isCollapsed()) {
    val found = findMatch(FindOptions(at = end, match = FunctionReference(this, 2), voids = includeVoids))
    // When findMatch finds nothing, PathRoot.START serves as the block path.
    val blockPath: Path2 = found?.second ?: PathRoot.START
    val startPoint = getEndPoint(start)
    val innerRange = Range(startPoint, end)
    val iterator = iterateNodes(
      EditorNodesOptions(
        at = innerRange,
        match = ContentRenderer(27),
        reverse = true,
        voids = includeVoids
      )
    ).iterator()
    // The first yielded entry is skipped.
    var i = 1
    while (iterator.hasNext()) {
      val entry = iterator.next()
      val node = entry.first
      val path = entry.second
      // The first yielded entry is dropped, and every later entry is checked until one qualifies.
      if (i != 0) {
        i = 0
        continue
      }
      val text = node as BaseText
      // For example, a qualifying text "ab" at [0,0] makes the new end offset 2 of [0,0]. If no
      // entry qualifies, the end stays unchanged.
      if (text.getText() != "" || path.isBefore(blockPath)) {
        end = Point2(path, text.getText().length)
        break
      }
    }
    return Range(start, end)
  }
  return range
}

public fun BaseEditorImpl.runWithoutNormalizing(action: () -> Unit) {
  val registry = Registries.doublesByName
  // An absent flag counts as true, so after an outermost call the flag ends up true.
  val previous = (registry[this] as Boolean?) ?: true
  registry[this] = false
  try {
    action()
  } catch (e: Throwable) {
    // On failure the flag is restored and the error rethrown without normalizing.
    registry[this] = previous
    throw e
  }
  registry[this] = previous
  // Inside a nested call the restored flag is still false, so this call does nothing and the
  // outermost call normalizes.
  normalizeNodes(null)
}

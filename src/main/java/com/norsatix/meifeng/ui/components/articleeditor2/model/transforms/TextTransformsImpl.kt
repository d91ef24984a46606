/*
 * Implements text-level edits on the editor tree: deleting a range or a distance from a point,
 * inserting a fragment of nodes, and inserting a string. Each method resolves its target from
 * options.at or the current selection, turns Paths, Points and Ranges into the form it needs, and
 * returns early when there is no target or, unless voids is set, when the target lies in a void.
 * Changes go through editor.apply or through Transforms. Refs are taken before mutating and read
 * afterwards, so positions follow the shifts the edits cause. insertFragment and insertText call
 * delete for non-collapsed ranges, and delete can call Transforms.insertText.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Character
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Descendant
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorAboveOptions
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorAfterOptions
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorVoidOptions
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Highest
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.InsertTextOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.NodeDescendantsOptions
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.NodeService
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.ParagraphElement
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Point
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.RemoveTextOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Text
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.TextUnitAdjustment
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorService

import kotlin.text.Regex

/**
 * Holds no state; every method receives the editor it acts on as its first argument.
 */
object TextTransformsImpl : TextTransforms {

  /** 删除给定的文本字符串。 */
  override fun delete(editor: Editor, options: TransformsTextDeleteOptions?) {
    // The whole deletion runs inside withoutNormalizing; each return@withoutNormalizing below
    // leaves the entire block, not just one step.
    EditorService.withoutNormalizing(editor) {
      val reverse = options?.reverse ?: false
      val unit = options?.unit ?: Character
      val distance = options?.distance ?: 1
      val voids = options?.voids ?: false
      // With neither options.at nor a selection, delete does nothing; hanging defaults to false
      // but a point target forces it to true further down.
      var at = options?.at ?: editor.selection ?: return@withoutNormalizing
      var hanging = options?.hanging ?: false

      var isCollapsed = false
      // A collapsed range is reduced to its anchor point, and isCollapsed is remembered for the
      // Thai re-insertion step near the end.
      if (at is Range && at.isCollapsed) {
        at = (at as Range).anchor
        isCollapsed = true
      }

      if (at is Point) {
        val furthestVoid = EditorService.void_(editor, EditorVoidOptions(at as Point, Highest))

        // With voids false, a point inside a void (the outermost one, found with Highest) deletes
        // that whole void node through the Path branch instead of single characters.
        if (!voids && furthestVoid != null) {
          val (_, voidPath) = furthestVoid
          at = voidPath
        } else {
          val point = at as Point
          // Builds a range spanning distance units of the given unit from the point, backward or
          // forward; when before or after yields null, the range reaches the start or end of the
          // whole document instead.
          val range =
              Range(
                  point,
                  if (reverse) {
                    EditorService.before(editor, point, EditorAfterOptions(distance, unit as TextUnitAdjustment)) ?: EditorService.start(editor, Path.emptyPath)
                  } else {
                    EditorService.after(editor, point, EditorAfterOptions(distance, unit as TextUnitAdjustment)) ?: EditorService.end(editor, Path.emptyPath)
                  })
          at = range
          hanging = true
        }
      }

      // A Path target removes that node and nothing else.
      if (at is Path) {
        Transforms.removeNodes(editor, TransformsMergeNodesOptions(at, voids = voids))
        return@withoutNormalizing
      }

      // An empty range has nothing to delete; a point-built range that could not move is also
      // collapsed and ends here.
      if ((at as Range).isCollapsed) {
        return@withoutNormalizing
      }

      // The range is unhung only when the caller did not mark it hanging and it does not already
      // end at the document end.
      if (!hanging &&
          (at as Range).edges().second != EditorService.end(editor, Path.emptyPath)) {
        at = EditorService.unhangRange(editor, at as Range, voids = voids)
      }

      val edges = (at as Range).edges()
      val startPoint = edges.first
      val endPoint = edges.second

      val startBlock = EditorService.above(editor, EditorAboveOptions(startPoint, { n, _ -> EditorService.isBlock(editor, n) }, voids = voids))
      val endBlock = EditorService.above(editor, EditorAboveOptions(endPoint, { n, _ -> EditorService.isBlock(editor, n) }, voids = voids))

      // This flag is true only when the edges lie in different block paths, and it gates the merge
      // of the two sides below.
      val isAcrossBlocks = startBlock != null && endBlock != null && startBlock.second != endBlock.second
      val isSingleText = startPoint.path == endPoint.path

      // When voids is true these stay null, so the edges are treated as ordinary text positions.
      val startVoid = if (voids) {
        null
      } else {
        EditorService.void_(editor, EditorVoidOptions(startPoint, Highest))
      }

      val endVoid = if (voids) {
        null
      } else {
        EditorService.void_(editor, EditorVoidOptions(endPoint, Highest))
      }

      // If the start lies in a void, the start moves to the position before it when that position
      // is still in the start block, so the void is no longer an ancestor of the start and gets
      // removed whole through matches; the end side mirrors this with after.
      var adjustedStart = startPoint
      if (startVoid != null) {
        val beforePoint = EditorService.before(editor, startPoint)
        if (beforePoint != null && startBlock != null && startBlock!!.second.isAncestor(beforePoint.path)) {
          adjustedStart = beforePoint
        }
      }

      var adjustedEnd = endPoint
      if (endVoid != null) {
        val afterPoint = EditorService.after(editor, endPoint)
        if (afterPoint != null && endBlock != null && endBlock!!.second.isAncestor(afterPoint.path)) {
          adjustedEnd = afterPoint
        }
      }

      // Collects nodes to remove whole: void or read-only elements (only when voids is false), and
      // any node whose path is common to neither adjusted edge, i.e. fully between them. An entry
      // whose path compares equal to the last matched path is skipped.
      val matches = mutableListOf<Pair<Node, Path>>()
      var lastPath: Path? = null

      for (entry in EditorService.nodes(editor, EditorNodesOptions(at = at as Range, voids = voids))) {
        val (n, path) = entry

        if (lastPath != null && path.compare(lastPath) == 0) {
          continue
        }

        if (
            (!voids && n is Element && (EditorService.isVoid(editor, n) || EditorService.isElementReadOnly(editor, n))) ||
                (!path.isCommon(adjustedStart.path) && !path.isCommon(adjustedEnd.path))
        ) {
          matches.add(entry)
          lastPath = path
        }
      }

      // Refs are taken before any removal so the paths and edge points stay valid while earlier
      // removals shift later nodes.
      val pathRefs = matches.map { EditorService.pathRef(editor, it.second) }
      val startRef = EditorService.pointRef(editor, adjustedStart)
      val endRef = EditorService.pointRef(editor, adjustedEnd)

      var removedText = ""
      // When the edges are in different texts, the start text loses everything from the start
      // offset on; for a start text of 5 characters and offset 2, the last 3 are removed.
      if (!isSingleText && startVoid == null) {
        val point = startRef.current!!
        val (n, _) = EditorService.leaf(editor, point)
        val path = point.path
        val offset = adjustedStart.offset
        val text = (n as Text).text.substring(offset)
        if (text.isNotEmpty()) {
          editor.apply(RemoveTextOperation(path = path, offset = offset, text = text))
          removedText = text
        }
      }

      // unref returns the ref's current path and releases it, so each matched node is removed at
      // its shifted position.
      for (pathRef in pathRefs) {
        val path = pathRef.unref()!!
        Transforms.removeNodes(editor, TransformsMergeNodesOptions(path, voids = voids))
      }

      // In a single text the span between the two offsets is cut (offsets 1 and 3 remove 2
      // characters); otherwise the end text loses its first endOffset characters. removedText then
      // holds this end-side text.
      if (endVoid == null) {
        val point = endRef.current!!
        val (n, _) = EditorService.leaf(editor, point)
        val path = point.path
        val startOffset = if (isSingleText) adjustedStart.offset else 0
        val endOffset = adjustedEnd.offset
        val text = (n as Text).text.substring(startOffset, endOffset)
        if (text.isNotEmpty()) {
          editor.apply(RemoveTextOperation(path = path, offset = startOffset, text = text))
          removedText = text
        }
      }

      // When the deletion crossed blocks, the block holding the end point is merged into the
      // previous one, joining the two remaining halves.
      if (!isSingleText && isAcrossBlocks && endRef.current != null && startRef.current != null) {
        Transforms.mergeNodes(editor, TransformsMergeNodesOptions(endRef.current!!, hanging = true, voids = voids))
      }

      // 泰文字符向后删除时，重新插入除末尾 distance 个字符之外的已删除内容
      if (isCollapsed && reverse && unit == Character) {
        val text = removedText
        // Only text made entirely of characters in the U+0E00–U+0E7F range is re-inserted; with 3
        // removed characters and distance 1, the first 2 are inserted again, and a distance beyond
        // the length inserts an empty string.
        if (text.matches(Regex("[\\u0E00-\\u0E7F]+"))) {
          val adjustedText = text.substring(0, (text.length - distance).coerceAtLeast(0))
          Transforms.insertText(editor, adjustedText)
        }
      }

      // Both refs are released here; a backward delete prefers the start point, a forward one the
      // end point, each falling back to the other. The selection moves only when the caller gave
      // no explicit target.
      val point = startRef.unref()
      val newPoint = endRef.unref()
      val targetPoint = if (reverse) point ?: newPoint else newPoint ?: point

      if (options?.at == null && targetPoint != null) {
        Transforms.select(editor, targetPoint)
      }
    }
  }

  /** 在当前选区插入片段。 */
  override fun insertFragment(
      editor: Editor,
      fragment: Array<Node>,
      options: TransformsTextInsertFragmentOptions?
  ) {
    // The target is resolved before the empty-fragment check, but either missing target or empty
    // fragment ends the call with no change.
    EditorService.withoutNormalizing(editor) {
      val hanging = options?.hanging ?: false
      val voids = options?.voids ?: false
      var at = options?.at ?: editor.selection ?: return@withoutNormalizing

      if (fragment.isEmpty()) {
        return@withoutNormalizing
      }

      // A non-collapsed range is deleted first (unless its end is in a void and voids is false)
      // and insertion continues where the range's end point ended up.
      if (at is Range) {
        if (!hanging) {
          at = EditorService.unhangRange(editor, at as Range)
        }

        val r: Range = at as Range
        if (r.isCollapsed) {
          at = r.anchor
        } else {
          val (_, end) = r.edges()
          if (!voids && EditorService.void_(editor, EditorVoidOptions(end)) != null) {
            return@withoutNormalizing
          }
          val pathRef = EditorService.pointRef(editor, end)
          Transforms.delete(editor, TransformsTextDeleteOptions(at = r))
          at = pathRef.unref()!!
        }
      } else if (at is Path) {
        at = EditorService.start(editor, at as Path)
      }

      if (!voids && EditorService.void_(editor, EditorVoidOptions(at = at)) != null) {
        return@withoutNormalizing
      }

      // A point at the very end or start of the outermost inline moves just after or before that
      // inline, so the fragment is not inserted inside it; after and before are assumed to exist.
      val inlineElementMatch =
          EditorService.above(editor, EditorAboveOptions(at = at,
              match = { n, _ -> EditorService.isInline(editor, n) },
              mode = Highest,
              voids = voids))
      if (inlineElementMatch != null) {
        val (_, inlinePath) = inlineElementMatch
        val point = at as Point
        if (EditorService.isEnd(editor, point, inlinePath)) {
          at = EditorService.after(editor, inlinePath)!!
        } else if (EditorService.isStart(editor, point, inlinePath)) {
          at = EditorService.before(editor, inlinePath)!!
        }
      }

      // The point must have an enclosing block; a null here throws.
      val blockMatch =
          EditorService.above(editor, EditorAboveOptions(at = at, match = { n, _ -> EditorService.isBlock(editor, n) }, voids = voids))!!
      val (_, blockPath) = blockMatch
      val point = at as Point
      val isBlockStart = EditorService.isStart(editor, point, blockPath)
      val isBlockEnd = EditorService.isEnd(editor, point, blockPath)
      val isBlockEmpty = isBlockStart && isBlockEnd
      // Example: a point mid-block gives mergeStart and mergeEnd both true; at the start of a
      // non-empty block mergeStart is false and mergeEnd true; in an empty block mergeStart is
      // true and mergeEnd false.
      val mergeStart = !isBlockStart || isBlockStart && isBlockEnd
      val mergeEnd = !isBlockEnd

      // The fragment is wrapped in a throwaway paragraph only to find the paths of its first and
      // last leaves, relative to that wrapper's root.
      val tempFragmentNode1 = ParagraphElement()
      tempFragmentNode1.children.addAll(fragment as Array<Descendant>)
      val startEntry = NodeService.first(tempFragmentNode1, Path.emptyPath)
      val (_, startPath) = startEntry

      val tempFragmentNode2 = ParagraphElement()
      tempFragmentNode2.children.addAll(fragment as Array<Descendant>)
      val endEntry = NodeService.last(tempFragmentNode2, Path.emptyPath)
      val (_, endPath) = endEntry

      // Rejects the wrapper root; in an empty block every other node is accepted. Otherwise
      // non-void, non-inline elements on the path to the first leaf (when merging the start) or
      // the last leaf (when merging the end) are rejected, so their contents are inserted instead
      // of the element itself. The predicate serves as both the traversal's pass option and the
      // filter.
      val insertMatch = { entry: Pair<Node, Path> ->
        val (n, nPath) = entry
        if (nPath.isEmpty()) {
          false
        } else if (isBlockEmpty) {
          true
        } else if (mergeStart && nPath.isAncestor(startPath) && n is Element && !editor.isVoid(n) && !editor.isInline(n)) {
          false
        } else if (mergeEnd && nPath.isAncestor(endPath) && n is Element && !editor.isVoid(n) && !editor.isInline(n)) {
          false
        } else {
          true
        }
      }

      val tempFragmentNode3 = ParagraphElement()
      tempFragmentNode3.children.addAll(fragment as Array<Descendant>)
      val matches = NodeService.nodes(tempFragmentNode3, NodeDescendantsOptions(pass = insertMatch))
          .filter(insertMatch)
          .toList()

      val blockMatches = mutableListOf<Node>()
      val inlineMatches = mutableListOf<Node>()
      val firstMatches = mutableListOf<Node>()
      var hasBlocks = false
      var startIndex = 1

      // Non-inline elements go to blockMatches; text and inline nodes before the first block go to
      // firstMatches, those after any block to inlineMatches. startIndex is only a flag that flips
      // to 0 at the first block.
      for (entry in matches) {
        val (n, _) = entry
        if (n is Element && !editor.isInline(n)) {
          hasBlocks = true
          blockMatches.add(n)
          startIndex = 0
        } else if (startIndex == 1) {
          firstMatches.add(n)
        } else {
          inlineMatches.add(n)
        }
      }

      // Finds the outermost text or inline at the point; first() throws if there is none. Its path
      // anchors both inline insertion spots.
      val rangeResult = EditorService.nodes(editor,
          EditorNodesOptions(at = at, match = { n, _ -> n is Text || EditorService.isInline(editor, n) },
              mode = Highest, voids = voids)).first()
      val (_, rangeLastPath) = rangeResult

      val atStart = EditorService.isStart(editor, point, rangeLastPath)
      val atEnd = EditorService.isEnd(editor, point, rangeLastPath)

      // These refs are taken before the split so they track where blocks go (after the current
      // block when at its end) and where trailing inlines go (after the current leaf when at its
      // end).
      val afterPathRef = EditorService.pathRef(editor, if (isBlockEnd) blockPath.next() else blockPath)
      val beforePathRef = EditorService.pathRef(editor, if (atEnd) rangeLastPath.next() else rangeLastPath)
      val blockPathRef = EditorService.pathRef(editor, blockPath)

      // With blocks in the fragment the lowest block is split at the point; otherwise only the
      // outermost text or inline is split.
      Transforms.splitNodes(editor, TransformsSplitNodesOptions(at = at, match = { n, _ -> if (hasBlocks) EditorService.isBlock(editor, n)
      else (n is Text || EditorService.isInline(editor, n)) }, mode = if (hasBlocks) Lowest
      else Highest, voids = voids))

      // The first inline run goes before the current leaf when the point is at its start but not
      // its end, and after it otherwise.
      val lastAtPathRef = EditorService.pathRef(editor, if (atStart && !atEnd) rangeLastPath
      else rangeLastPath.next())

      Transforms.insertNodes(editor, firstMatches, TransformsInsertNodesOptions(at = lastAtPathRef.current!!,
          match = { n, _ -> n is Text || EditorService.isInline(editor, n) }, mode = Highest, voids = voids))

      // An empty target block is deleted before blocks are inserted, so the fragment's blocks take
      // its place.
      if (isBlockEmpty && blockMatches.isNotEmpty()) {
        Transforms.delete(editor, TransformsTextDeleteOptions(at = blockPathRef.unref()!!, voids = voids))
      }

      Transforms.insertNodes(editor, blockMatches,
          TransformsInsertNodesOptions(at = afterPathRef.current!!,
              match = { n, _ -> EditorService.isBlock(editor, n) }, mode = Lowest, voids = voids))

      Transforms.insertNodes(editor, inlineMatches,
          TransformsInsertNodesOptions(at = beforePathRef.current!!,
              match = { n, _ -> n is Text || EditorService.isInline(editor, n) }, mode = Highest, voids = voids))

      // Without an explicit target, the selection moves to the end of the node just before the
      // tracked insertion spot, preferring trailing inlines, then blocks, then the first inline
      // run.
      if (options?.at == null) {
        val pathRef = when {
          inlineMatches.isNotEmpty() && beforePathRef.current != null -> beforePathRef.current!!.previous()
          blockMatches.isNotEmpty() && afterPathRef.current != null -> afterPathRef.current!!.previous()
          lastAtPathRef.current != null -> lastAtPathRef.current!!.previous()
          else -> null
        }

        if (pathRef != null) {
          val point = EditorService.end(editor, pathRef)
          Transforms.select(editor, point)
        }
      }

      // Releases the refs so they stop tracking later operations.
      lastAtPathRef.unref()
      afterPathRef.unref()
      beforePathRef.unref()
    }
  }

  /** 在当前选区插入文本。 */
  override fun insertText(editor: Editor, text: String, options: TransformsTextInsertTextOptions?) {
    // Unlike the other two methods, this one does not run inside withoutNormalizing; a Path target
    // is widened to the range of that node.
    val voids = options?.voids ?: false
    var at = options?.at ?: editor.selection ?: return

    if (at is Path) {
      at = EditorService.range(editor, at)
    }

    if (at is Range) {
      val r: Range = at as Range

      // A non-collapsed range is deleted first unless its end lies in a void and voids is false;
      // the selection is then collapsed onto where the range's end point moved.
      if (r.isCollapsed) {
        at = r.anchor
      } else {
        val end = r.end
        if (!voids && EditorService.void_(editor, EditorVoidOptions(at = end)) != null) {
          return
        }
        val pointRef = EditorService.pointRef(editor, end)
        Transforms.delete(editor, TransformsTextDeleteOptions(at = at, voids = voids))
        val point = pointRef.unref()!!
        at = point
        Transforms.setSelection(editor, Range(point, point))
      }
    }

    // Text is never inserted inside a void unless voids is true.
    if (!voids && EditorService.void_(editor, EditorVoidOptions(at = at)) != null) {
      return
    }

    val point = at as Point

    val (path, offset) = point

    // The whole string is inserted by one operation at the point's path and offset; an empty
    // string applies nothing.
    if (text.isNotEmpty()) {
      editor.apply(InsertTextOperation(path = path, offset = offset, text = text))
    }
  }
}

package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

/*
 * Receiver forms of the EditorService members, as the node and selection transforms call them
 * (`pathRef(path)` inside an Editor extension); each hands on to EditorService.
 */

fun Editor.above(options: EditorAboveOptions? = null) = EditorService.above(this, options)

fun Editor.after(at: Location, options: EditorAfterOptions? = null) = EditorService.after(this, at, options)

/**
 * before takes EditorAfterOptions as well, the same type as after.
 */
fun Editor.before(at: Location, options: EditorAfterOptions? = null) = EditorService.before(this, at, options)

/**
 * For a path this is the end of its last text leaf, e.g. offset 3 for "abc".
 */
fun Editor.end(at: Location) = EditorService.end(this, at)

fun Editor.isBlock(value: Any) = EditorService.isBlock(this, value)

fun Editor.isEdge(point: Point, at: Location) = EditorService.isEdge(this, point, at)

fun Editor.isEmpty(element: Element) = EditorService.isEmpty(this, element)

fun Editor.isEnd(point: Point, at: Location) = EditorService.isEnd(this, point, at)

fun Editor.isInline(value: Any) = EditorService.isInline(this, value)

fun Editor.isStart(point: Point, at: Location) = EditorService.isStart(this, point, at)

/**
 * options has no default here, so callers pass null themselves.
 */
fun Editor.leaf(at: Location, options: EditorLeafOptions?) = EditorService.leaf(this, at, options)

fun Editor.levels(options: EditorLevelsOptions? = null) = EditorService.levels(this, options)

fun Editor.node(at: Location, options: EditorLeafOptions? = null) = EditorService.node(this, at, options)

fun Editor.nodes(options: EditorNodesOptions? = null) = EditorService.nodes(this, options)

fun Editor.parent(at: Location, options: EditorLeafOptions? = null) = EditorService.parent(this, at, options)

fun Editor.pathRef(path: Path, affinity: TextDirection? = null) = EditorService.pathRef(this, path, affinity)

fun Editor.point(at: Location, edge: LeafEdge? = null) = EditorService.point(this, at, edge)

fun Editor.pointRef(point: Point, affinity: TextDirection? = null) = EditorService.pointRef(this, point, affinity)

fun Editor.previous(options: EditorNextOptions? = null) = EditorService.previous(this, options)

/**
 * With a Range and no to, the range comes back unchanged; otherwise it runs from the start of at
 * to the end of to or at.
 */
fun Editor.range(at: Location, to: Location? = null) = EditorService.range(this, at, to)

fun Editor.rangeRef(range: Range, affinity: RangeDirection? = null) = EditorService.rangeRef(this, range, affinity)

fun Editor.unhangRange(range: Range, voids: Boolean? = null) = EditorService.unhangRange(this, range, voids)

fun Editor.void_(options: EditorVoidOptions? = null) = EditorService.void_(this, options)

/**
 * fn runs with normalizing off; normalize runs once afterwards.
 */
fun Editor.withoutNormalizing(fn: () -> Unit) = EditorService.withoutNormalizing(this, fn)

/**
 * Null when there is no selection.
 */
fun Editor.marks() = EditorService.marks(this)

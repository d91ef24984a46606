package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

/*
 * Receiver forms of the editor2 members, as the node and selection transforms call them
 * (`pathRef(path)` inside an Editor extension); each hands on to editor2.
 */

fun Editor.above(options: EditorAboveOptions? = null) = editor2.above(this, options)

fun Editor.after(at: Location, options: EditorAfterOptions? = null) = editor2.after(this, at, options)

fun Editor.before(at: Location, options: EditorAfterOptions? = null) = editor2.before(this, at, options)

fun Editor.end(at: Location) = editor2.end(this, at)

fun Editor.isBlock(value: Any) = editor2.isBlock(this, value)

fun Editor.isEdge(point: Point, at: Location) = editor2.isEdge(this, point, at)

fun Editor.isEmpty(element: Element) = editor2.isEmpty(this, element)

fun Editor.isEnd(point: Point, at: Location) = editor2.isEnd(this, point, at)

fun Editor.isInline(value: Any) = editor2.isInline(this, value)

fun Editor.isStart(point: Point, at: Location) = editor2.isStart(this, point, at)

fun Editor.leaf(at: Location, options: EditorLeafOptions?) = editor2.leaf(this, at, options)

fun Editor.levels(options: EditorLevelsOptions? = null) = editor2.levels(this, options)

fun Editor.node(at: Location, options: EditorLeafOptions? = null) = editor2.node(this, at, options)

fun Editor.nodes(options: EditorNodesOptions? = null) = editor2.nodes(this, options)

fun Editor.parent(at: Location, options: EditorLeafOptions? = null) = editor2.parent(this, at, options)

fun Editor.pathRef(path: Path, affinity: TextDirection? = null) = editor2.pathRef(this, path, affinity)

fun Editor.point(at: Location, edge: LeafEdge? = null) = editor2.point(this, at, edge)

fun Editor.pointRef(point: Point, affinity: TextDirection? = null) = editor2.pointRef(this, point, affinity)

fun Editor.previous(options: EditorNextOptions? = null) = editor2.previous(this, options)

fun Editor.range(at: Location, to: Location? = null) = editor2.range(this, at, to)

fun Editor.rangeRef(range: Range, affinity: RangeDirection? = null) = editor2.rangeRef(this, range, affinity)

fun Editor.unhangRange(range: Range, voids: Boolean? = null) = editor2.unhangRange(this, range, voids)

fun Editor.void_(options: EditorVoidOptions? = null) = editor2.void_(this, options)

fun Editor.withoutNormalizing(fn: () -> Unit) = editor2.withoutNormalizing(this, fn)

fun Editor.marks() = editor2.marks(this)

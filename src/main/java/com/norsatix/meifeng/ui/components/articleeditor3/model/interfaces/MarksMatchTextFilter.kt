/*
 * A predicate that matches only Text nodes; the path argument is ignored.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

private val MarksMatchTextFilter = { node: Node, _: Path -> node is Text }

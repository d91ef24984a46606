/*
 * A predicate that keeps only Text nodes, whatever the path.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

private val MarksPrevTextFilter = { node: Node, _: Path -> node is Text }

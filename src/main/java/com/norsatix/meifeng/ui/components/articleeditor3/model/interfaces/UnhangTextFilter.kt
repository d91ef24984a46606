/*
 * A predicate that is true only for Text nodes; the path is unused.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

private val UnhangTextFilter = { n: Node, _: Path -> n is Text }

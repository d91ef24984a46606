/*
 * A predicate that selects Text nodes only; the path is unused.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

private val StringTextFilter = { n: Node, _: Path -> n is Text }

package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

/**
 * When we move from a block text node to the other block text node,
 * depending on whether we want to go to the next block or the previous block,
 * locations can both lead to the edge point of the current text.
 * A collation direction is needed to be marked.
 */
interface RangeDirection

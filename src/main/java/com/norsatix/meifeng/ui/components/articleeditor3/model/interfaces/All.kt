package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

/**
 * The 'all' mode: every matching node entry, at any depth, is taken.
 */
object All : SelectionMode

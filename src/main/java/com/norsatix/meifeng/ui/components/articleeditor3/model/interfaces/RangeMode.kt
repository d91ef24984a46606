package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

/**
 * - The 'all' mode matches node entries in the current selection,
 * even if they only overlap partially with the selection.
 *
 * - The 'lowest' mode will return only the lowest node entries in the current selection.
 *
 * - The 'highest' mode will return only the highest node entries in the
 * current selection. By default it will return the highest matching
 * node in the entire editor, ignoring the current selection. If the
 * mode is "only_current", it will only return nodes within the current
 * selection.
 * */
interface RangeMode

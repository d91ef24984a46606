package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * A Text Unit Adjustment type refers to how a `TextUnit` should
 * adjust the selection, e.g. `Word` adjusts the beginning and end of a
 * selection by an entire word.
 */
interface TextUnitAdjustment

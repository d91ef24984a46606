package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * An actual `word` unit, it moves the text caret by a whole word
 */
object Word : MoveUnit, TextUnit, TextUnitAdjustment

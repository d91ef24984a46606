/*
 * A singleton usable as a move unit, text unit or unit adjustment.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

object Word : MoveUnit, TextUnit, TextUnitAdjustment

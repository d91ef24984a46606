/*
 * A singleton that serves as a move unit, a text unit and a unit adjustment.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

object Character : MoveUnit, TextUnit, TextUnitAdjustment

/*
 * A singleton character unit, usable as a move unit, a text unit and a unit adjustment.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

object Character : MoveUnit, TextUnit, TextUnitAdjustment

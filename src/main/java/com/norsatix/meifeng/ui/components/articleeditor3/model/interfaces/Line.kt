/*
 * Singleton that works as a move unit, text unit and unit adjustment.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

object Line : MoveUnit, TextUnit, TextUnitAdjustment

/*
 * Declares Offset as one singleton serving as both MoveUnit and TextUnitAdjustment.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

object Offset : MoveUnit, TextUnitAdjustment

/*
 * Declares Line as one singleton serving as MoveUnit, TextUnit and TextUnitAdjustment.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

object Line : MoveUnit, TextUnit, TextUnitAdjustment

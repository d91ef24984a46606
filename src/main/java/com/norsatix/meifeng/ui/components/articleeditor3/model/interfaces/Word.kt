/*
 * Singleton marker usable as a move unit, text unit and adjustment.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

object Word : MoveUnit, TextUnit, TextUnitAdjustment

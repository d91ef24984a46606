/*
 * Line unit, shared as a move unit, text unit and adjustment.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

object Line : MoveUnit, TextUnit, TextUnitAdjustment

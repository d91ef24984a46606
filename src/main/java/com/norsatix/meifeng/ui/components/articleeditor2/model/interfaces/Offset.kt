/*
 * Stateless singleton that serves as both a MoveUnit and a TextUnitAdjustment.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

object Offset : MoveUnit, TextUnitAdjustment

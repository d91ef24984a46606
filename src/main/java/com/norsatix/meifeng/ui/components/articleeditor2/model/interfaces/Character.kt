/*
 * Singleton accepted wherever a MoveUnit, TextUnit or TextUnitAdjustment is expected.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

object Character : MoveUnit, TextUnit, TextUnitAdjustment

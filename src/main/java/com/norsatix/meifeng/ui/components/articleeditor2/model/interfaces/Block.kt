/*
 * Singleton Block, accepted wherever a TextUnit or TextUnitAdjustment is expected.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

object Block : TextUnit, TextUnitAdjustment

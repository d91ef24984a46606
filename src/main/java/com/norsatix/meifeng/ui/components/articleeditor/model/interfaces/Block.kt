/*
 * A singleton used both as a text unit and as a unit adjustment.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

object Block : TextUnit, TextUnitAdjustment

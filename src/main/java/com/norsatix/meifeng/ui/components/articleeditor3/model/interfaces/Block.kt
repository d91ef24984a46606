/*
 * A singleton block unit, usable both as a text unit and as a unit adjustment.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

object Block : TextUnit, TextUnitAdjustment

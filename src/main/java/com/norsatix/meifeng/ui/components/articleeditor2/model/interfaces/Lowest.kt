/*
 * One lowest marker usable as maximize, range or selection mode.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

object Lowest : MaximizeMode, RangeMode, SelectionMode

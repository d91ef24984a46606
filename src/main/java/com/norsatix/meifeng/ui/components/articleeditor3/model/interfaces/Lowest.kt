/*
 * Singleton mode value implementing the maximize, range and selection mode interfaces.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

object Lowest : MaximizeMode, RangeMode, SelectionMode

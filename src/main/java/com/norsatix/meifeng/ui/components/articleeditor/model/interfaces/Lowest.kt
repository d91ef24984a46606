/*
 * Declares Lowest as one singleton shared as a MaximizeMode, RangeMode and SelectionMode value.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

object Lowest : MaximizeMode, RangeMode, SelectionMode

/*
 * Sealed mode type, so every maximize mode is also a range mode.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

sealed interface MaximizeMode : RangeMode

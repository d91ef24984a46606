/*
 * Declares Inward as a singleton value of the RangeDirection type.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

object Inward : RangeDirection

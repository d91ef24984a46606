package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

/**
 * RangeDirection & TextDirection type of Backward.
 */
object Backward : RangeDirection, TextDirection

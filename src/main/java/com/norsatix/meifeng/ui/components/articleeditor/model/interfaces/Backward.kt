/*
 * A singleton that serves as both a range direction and a text direction.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

object Backward : RangeDirection, TextDirection

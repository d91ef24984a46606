/*
 * A singleton backward direction, usable both as a range direction and as a text direction.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

object Backward : RangeDirection, TextDirection {
}

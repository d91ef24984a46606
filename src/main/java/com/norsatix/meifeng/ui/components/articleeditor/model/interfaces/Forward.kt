/*
 * Declares Forward as one singleton that is both a RangeDirection and a TextDirection.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

object Forward : RangeDirection, TextDirection

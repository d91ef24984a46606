/*
 * Single forward marker shared as both a range and a text direction.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

object Forward : RangeDirection, TextDirection

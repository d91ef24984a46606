/*
 * Singleton that serves as both a range direction and a text direction.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

object Forward : RangeDirection, TextDirection

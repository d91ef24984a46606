/*
 * Singleton marking the inward range direction.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

object Inward : RangeDirection

/*
 * Singleton range direction value with no data of its own.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

object Inward : RangeDirection

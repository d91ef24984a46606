/*
 * Stateless singleton RangeDirection; every reference is the same instance.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

object Outward : RangeDirection

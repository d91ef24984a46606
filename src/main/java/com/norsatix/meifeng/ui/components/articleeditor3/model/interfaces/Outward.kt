/*
 * Stateless singleton RangeDirection value.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

object Outward : RangeDirection

/*
 * A stateless RangeDirection value, compared by identity wherever directions are expected.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

object Outward: RangeDirection

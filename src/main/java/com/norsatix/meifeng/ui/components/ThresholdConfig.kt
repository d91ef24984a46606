/*
 * Single-method interface that computes a threshold from two float values, with Density available
 * as receiver.
 */
package com.norsatix.meifeng.ui.components

import androidx.compose.ui.unit.Density

fun interface ThresholdConfig {
    fun Density.computeThreshold(fromValue: Float, toValue: Float): Float
}

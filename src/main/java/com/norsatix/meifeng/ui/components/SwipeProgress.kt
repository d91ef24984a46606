/*
 * Holds a swipe's start and end states and the fractional progress between them.
 */
package com.norsatix.meifeng.ui.components

data class SwipeProgress<out T>(val from: T, val to: T, val fraction: Float)

/*
 * Animation callback that copies each animated value into the shared position state and ignores
 * velocity.
 */
package com.norsatix.meifeng.ui.home.me.userspace

class PositionSetter(private val position: androidx.compose.runtime.MutableState<Float>) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        position.value = value
    }
}

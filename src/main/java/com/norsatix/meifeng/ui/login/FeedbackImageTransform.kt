/*
 * Applies a gesture step: scale is multiplied by zoom and offset adds pan. Scale 1.5 with zoom 2
 * gives 3. Rotation is ignored.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class FeedbackImageTransform(private val scale:MutableState<Float>,private val offset:MutableState<Offset>) :(Float,Offset,Float)->Unit {
    override fun invoke(zoom: Float, pan: Offset, rotation: Float) {
        scale.value *= zoom
        offset.value += pan
    }
}

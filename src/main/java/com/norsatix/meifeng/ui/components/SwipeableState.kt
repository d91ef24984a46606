package com.norsatix.meifeng.ui.components

import androidx.compose.animation.core.animate
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.State
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The state of a horizontally swiped component: its offset between the anchors (offsets mapped to
 * values) that the component sets once it knows its size. A drag moves the offset within the
 * bounds; animateTo moves it to a value's anchor, cancelling an earlier animateTo still running.
 */
@Stable
class SwipeableState<T>(initialValue: T) {
    var currentValue by mutableStateOf(initialValue)
        private set

    private var anchors by mutableStateOf(emptyMap<Float, T>())

    private val offsetState = mutableFloatStateOf(0f)

    private val mutex = MutatorMutex()

    val offset: State<Float> get() = offsetState

    /**
     * With no anchors the bounds are infinite, so a drag moves the offset without limit.
     */
    val minBound: Float get() = anchors.keys.minOrNull() ?: Float.NEGATIVE_INFINITY

    val maxBound: Float get() = anchors.keys.maxOrNull() ?: Float.POSITIVE_INFINITY

    /** Moves the offset by delta, kept within the bounds, and returns the part of delta used. */
    fun performDrag(delta: Float): Float {
        val old = offsetState.floatValue
        // Offset -100 with bounds -300 and 0 and a delta of 150 becomes 0, and the call returns
        // 100.
        offsetState.floatValue = (old + delta).coerceIn(minBound, maxBound)
        return offsetState.floatValue - old
    }

    suspend fun animateTo(targetValue: T) {
        // Looked up before taking the lock; with no matching anchor only currentValue changes.
        val target = anchors.entries.firstOrNull { it.value == targetValue }?.key
        // A newer mutate cancels this one; the cancelled animateTo then leaves currentValue
        // unchanged.
        mutex.mutate {
            if (target != null) {
                animate(offsetState.floatValue, target) { value, _ -> offsetState.floatValue = value }
            }
            // Reached only when the animation finishes, so currentValue never shows a target that
            // was cut short.
            currentValue = targetValue
        }
    }

    /** Sets the anchors; the first time, the offset goes to the current value's anchor. */
    internal fun updateAnchors(newAnchors: Map<Float, T>) {
        // Comparing the maps first prevents a state write on every measure.
        if (anchors == newAnchors) return
        val first = anchors.isEmpty()
        anchors = newAnchors
        // Only the first anchoring moves the offset; later anchor changes leave it where it is.
        if (first) newAnchors.entries.firstOrNull { it.value == currentValue }?.let { offsetState.floatValue = it.key }
    }
}

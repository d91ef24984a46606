/*
 * Notifies y if set, then under lock B copies b's value into d and resumes A with it. A is cleared
 * afterwards so it resumes at most once, and the lock is released in finally.
 */
package app.animation

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope

internal class TransitionSuspendLambda(private val state: K3.e_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val transitionState = state as h0_2
        transitionState.y?.d(transitionState, e_2.j, transitionState.x)
        val mutex = transitionState.B
        mutex.b()
        try {
            transitionState.d = transitionState.b.getValue()
            transitionState.A?.resume(transitionState.b.getValue())
            transitionState.A = null
        } finally {
            mutex.e(null)
        }
    }
}

/*
 * Waits until SharedStates.awaitedState holds a non-null value, then passes every value of
 * SharedStates.collectedState to the holder's update.
 */
package app.config

import app.Holder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

suspend fun FlowCollectCoroutine(
    holder: Holder
) {
    SharedStates.awaitedState.first { it != null }
    val collectedState = SharedStates.collectedState

    val collector =
        FlowCollector<Any?> { value ->
            holder.update( value )
        }

    collectedState.collect( collector )
}

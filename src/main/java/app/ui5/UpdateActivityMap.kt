/*
 * Stores a loaded page of contents under its day in the view model's contentByDate map and logs
 * how many items arrived. A null page counts as 0 and stores an empty list.
 */
package app.ui5

import app.bridge.ActionBridge
import entity.feed.PagedContents
import app.message.CountLambda
import app.model.ObjectStringPair
import app.ui.Birthday
import java.util.LinkedHashMap

suspend fun updateActivityMap(
    viewModel: ActivityViewModel,
    activity: Birthday,
    pairResult: ObjectStringPair
) {
    val stateFlow = viewModel.state

    val pagedContents = pairResult.first as PagedContents?
    val itemCount = pagedContents?.items?.size ?: 0

    ActionBridge.log("ActivityDetail", CountLambda(activity, itemCount, pagedContents, 1))

    val currentState = stateFlow.value
    val currentMap = currentState.contentByDate

    val newMap = LinkedHashMap(currentMap)

    val itemsList = pagedContents?.items ?: emptyList()
    newMap[activity] = itemsList

    // Retry until the state with the new map is set atomically
    while (true) {
        // Each attempt copies the latest map, so entries that another caller wrote between reads
        // are kept when compareAndSet succeeds.
        val old = stateFlow.value
        val updatedMap = LinkedHashMap(old.contentByDate)
        updatedMap[activity] = itemsList
        if (stateFlow.compareAndSet(old, old.copy(contentByDate = updatedMap)))
            break
    }
}

/*
 * Raises the loading flag, searches the shared store with the adapter list, then launches the
 * found request with a block that carries this view model and req.
 */
package app.content3

import app.sync2.FanStore
import app.sync2.AppServiceHolder
import app.model.ObjectStringPair
import kotlinx.coroutines.flow.update

internal suspend fun ActivitiesViewModel.toggleLoad(adapter: List<ObjectStringPair?>?, req: String?) {
    this.state.update { true }

    val store: FanStore = AppServiceHolder.getService()
    val requests: ObjectStringPair? = store.search(adapter)

    this.launchRequest(
        requests = requests,
        block = ToggleLoadSuspendBlock(this, req)
    )
}

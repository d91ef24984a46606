/*
 * refresh runs toggleLoad in the view model scope, which raises the shared state flag, and
 * completion lowers it again.
 */
package app.content3

import androidx.lifecycle.viewModelScope
import app.config.MainViewModel
import app.model.ObjectStringPair
import kotlinx.coroutines.launch

abstract class ActivitiesViewModel : MainViewModel() {

    fun refresh(syncKey: String?, accountId: List<ObjectStringPair?>?) {
        // This runs on success, failure or cancellation alike, so the flag is always cleared.
        viewModelScope.launch { toggleLoad(accountId, syncKey) }.invokeOnCompletion {
            state.value = false
        }
    }
}

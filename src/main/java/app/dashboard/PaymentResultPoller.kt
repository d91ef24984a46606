/*
 * Refreshes a record list held in the owner's uiState. It marks the state as refreshing, loads a
 * batch of 30 through the repository, and then either replaces the state with the loaded list or
 * clears the refreshing flag. Each update is a compareAndSet retry loop, so a concurrent change
 * makes the loop reread and reapply instead of overwriting it.
 */
package app.dashboard

import app.config.MainViewModel
import app.model.ApiException
import app.model.ObjectStringPairSecond
import app.sync2.RepositoryProvider

class PaymentResultPoller(private val owner: SettingsViewModel) {
    suspend fun poll() {
        val _uiState = owner.uiState
        while (true) {
            val value = _uiState.value
            if (_uiState.compareAndSet(value, value.copy(refreshing = true))) break
        }
        val result = RepositoryProvider.getInstance().loadBatch(30)
        if (result is ObjectStringPairSecond) {
            val list = result.first
            while (true) {
                val value = _uiState.value
                // The new state is built from the list and false rather than copied, so other
                // fields of the previous state are not carried over.
                if (_uiState.compareAndSet(value, RecordListViewState(list, false))) break
            }
        } else if (result is ApiException) {
            // On an error the message is shown and refreshing is cleared.
            MainViewModel.showMessage(result.message ?: "未知错误")
            while (true) {
                val value = _uiState.value
                if (_uiState.compareAndSet(value, value.copy(refreshing = false))) break
            }
        } else {
            // Any other result type also clears refreshing, but shows no message.
            while (true) {
                val value = _uiState.value
                if (_uiState.compareAndSet(value, value.copy(refreshing = false))) break
            }
        }
    }
}

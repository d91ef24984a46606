/*
 * Runs countdown in viewModelScope and attaches a LoadingResetCallback to the job, which fires
 * once the job ends, whether it completes, fails or is cancelled.
 */
package app.action

import androidx.lifecycle.viewModelScope
import app.config.MainViewModel
import kotlinx.coroutines.launch

abstract class VerifyCodeViewModel : MainViewModel() {

    fun startCountdown(id: Long, sentVerifyCodeSet: (AppResult<Unit>) -> Unit) {
        viewModelScope.launch {
            countdown(this@VerifyCodeViewModel, id, sentVerifyCodeSet)
        }
            .invokeOnCompletion(LoadingResetCallback(this))
    }
}

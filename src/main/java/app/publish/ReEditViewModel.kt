/*
 * Backs the re-edit screen and exposes a read-only view of stateFlow. Its init starts content
 * loading and progress collection, and also a draft load when no duration is given. submitUpdate
 * reports a task status change to the server and turns the response into a success flag.
 */
package app.publish

import androidx.lifecycle.viewModelScope
import app.config.AppSettings
import app.config.MainViewModel
import app.entity.HistoryLog
import app.entity2.LongColumnE
import app.entity.UserEntity
import app.model.ApiException
import app.model.ObjectStringPairSecond
import app.sync2.ResultMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ReEditViewModel(
    val taskId: Long,
    duration: Long?,
) : DurationViewModel(duration) {
    val stateFlow = MutableStateFlow(
        ReEditSingleImageViewState(
            content = null,
            hashTag = null,
            imageLocked = false,
            sessionFailed = false
        )
    )
    val state = stateFlow.asStateFlow()
    var isSending = false
    var isLoading = false

    companion object {
        /**
         * Sends one HistoryLog for vm.taskId with status and updatedAt as strings. Returns true
         * only for an ObjectStringPairSecond result. For an ApiException it shows the server
         * message, or a status-update-failed fallback, and returns false. Any other result also
         * returns false. Requires a signed-in user.
         */
        suspend fun submitUpdate(vm: ReEditViewModel, status: Int, updatedAt: Int): Boolean {
            val service = ResultMapper.getService()
            val userId = AppSettings.currentUser()!!.id
            val result = service.fetchGroups(
                listOf(
                    HistoryLog(
                        userId = userId, updater = UserEntity, id = vm.taskId, praiseTaskId = LongColumnE, status = status.toString(), updated_at = updatedAt.toString()
                    )
                )
            )
            var success = false
            when (result) {
                is ObjectStringPairSecond -> {
                    success = true
                }

                is ApiException -> {
                    MainViewModel.showMessage(result.message ?: "状态更新失败")
                }

                else -> {}
            }
            return success
        }
    }

    init {
        viewModelScope.launch(block = ContentLoadLambda(this, null))
        viewModelScope.launch(block = ProgressCollectLambda(this, null))
        // Runs after DurationViewModel's init, so the duration has already been applied; the draft
        // is loaded only when none was given.
        if (duration == null) {
            viewModelScope.launch { DraftLoader(this@ReEditViewModel).load() }
        }
    }
}

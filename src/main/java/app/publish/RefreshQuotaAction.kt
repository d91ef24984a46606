package app.publish

import app.content.ContentDatabase
import app.status.ContentStatus
import app.sync2.ResultMapper
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update

internal class RefreshQuotaAction(private val owner: ReEditViewModel) {
    suspend fun run() {
        ResultMapper.getService()

        // With no matching content the refresh stops here and neither imageLocked nor isSending is
        // changed.
        val content = ContentDatabase.getInstance().flowById(owner.taskId).firstOrNull(ContentPredicate(2, null)) ?: return
        val serverState = content.content.type

        // imageLocked is true only while the server state is reviewing, rejected or withdrawn.
        owner.stateFlow.update {
            it.copy(
                imageLocked = serverState.toInt() in arrayOf(ContentStatus.REVIEWING, ContentStatus.REJECTED, ContentStatus.WITHDRAWN)
            )
        }

        // only a content in state 0 is sent again
        if (serverState.toInt() != 0) return

        // When the update fails, the sending flag is cleared so the refresh is no longer marked as
        // started.
        if (ReEditViewModel.submitUpdate(owner, 0, -100)) {
            owner.isLoading = true
        } else {
            owner.isSending = false
        }
    }
}

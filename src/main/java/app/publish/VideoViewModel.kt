/*
 * Backs the video publish screen. On creation it starts a fetch loop for pid with a completion
 * handler and a content collector, and it exposes stateFlow read-only as uiState. It also holds
 * the upload function built from uid and the semaphore that publish actions take. publish()
 * serializes the draft options into a VideoDraftPack and saves the draft. It keeps the returned id
 * so later calls update the same draft.
 */
package app.publish

import androidx.lifecycle.viewModelScope
import app.config.AppSettings
import app.config.SerialModules
import app.content.Draft
import app.content.DraftDatabase
import app.entity.Content
import app.sync2.DraftServiceHolder
import app.time.Clock
import app.upload.UploadResult
import app.util2.DatabaseConstants
import app.util3.TimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

internal class VideoViewModel(pid: Long?, uid: Long?) :
    CacheEntryFactory(pid, uid, FetchWithRetryState(1, null)) {

    val flow: suspend (Content, List<String>, String, String, ProgressUpdater) -> UploadResult
    val stateFlow: MutableStateFlow<PublishImageViewState>
    val uiState: StateFlow<PublishImageViewState>
    /**
     * No more than 10 publish actions can hold a permit at the same time.
     */
    val channel: Semaphore

    init {
        this.flow = ReportEntity(uid, null)
        val initialState = PublishImageViewState(null, null, null)
        val holder = MutableStateFlow(initialState)
        this.stateFlow = holder
        this.uiState = holder.asStateFlow()

        viewModelScope.launch(block = FetchLoop(pid, this, null))
            .invokeOnCompletion(LoadCompletionHandler(this, 0))

        viewModelScope.launch(block = ContentCollectLambda(this, null))

        this.channel = Semaphore(10)
    }

    suspend fun publish(
        vidPath: String,
        title: String?,
        description: String?,
        location: String?,
        tags: List<String>,
        publishToKnot: Boolean,
        allowComments: Boolean,
        allowCommentVideos: Boolean,
        audioTagsJson: String?,
    ) {
        DraftServiceHolder.getDraftQueries()
        // A draft that has not been saved yet is written with id 0L.
        val draftId = id ?: 0L
        val userId = AppSettings.currentUser()!!.id
        val draftType = DatabaseConstants.DRAFT_TYPE
        val draftTitle = title ?: ""
        val pack = SerialModules.json.encodeToString(
            VideoDraftPack.serializer(),
            VideoDraftPack(
                description,
                tags,
                publishToKnot,
                allowComments,
                allowCommentVideos,
                this.audioTagsRaw,
                audioTagsJson,
            )
        )
        // a new draft is stamped now, an existing one keeps its creation time
        val createTime = if (id == null) {
            TimeFormatter.zone
            Clock.system.now().millis
        } else {
            // For a saved draft, uiState must already hold a draft with a createTime, or the !!
            // throws.
            uiState.value.draft?.createTime!!
        }
        val d = Draft(draftId, userId, draftType, vidPath, draftTitle, location, pack, createTime)
        val dao = DraftDatabase.getDraftDao()
        // Keeping the returned id sends the next publish down the saved-draft branch, so the draft
        // keeps its creation time.
        id = dao.insertOrUpdate(d)
    }
}

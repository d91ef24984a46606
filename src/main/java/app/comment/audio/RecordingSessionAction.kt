/*
 * Runs one of two callbacks selected by [kind], using a single set of fields whose meaning depends
 * on which public constructor built the object. Kind 0 takes a stopped recording and rejects clips
 * under a second. For longer clips it requires a signed-in user, submits an audio comment and then
 * resets the recorder. Kind 1 receives a list scope and appends the content block, related list,
 * comments header and divider before the comment items.
 */
package app.comment.audio

import app.auth.LoginPrompt
import app.cache.relation.CommentWithUser
import app.config.AppSettings
import app.config.ServiceLocator
import app.contentdetail.ContentDetailViewModel
import app.detail.CommentsHeaderBlock
import app.detail.ContentBlock
import app.detail.RelatedListBlock
import app.entity.Comment
import app.entity.Content
import app.nav.NavHelper
import app.parts.DetailComposables
import app.ui3.AudioRecorder
import app.recorder.RecorderIdle
import app.ui3.StoppedResult
import app.sheet.SheetStateAction
import app.storage.newStoredName
import app.types.CommentTypes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * [kind] 0 handles a finished audio recording, [kind] 1 fills the content detail list.
 */
class RecordingSessionAction private constructor(
    val kind: Int,
    val scopeOrListener: Any?,
    val navOrViewModel: Any?,
    val submitOrIndex: Any?,
    val contentId: Long,
    val parentId: Long?,
    val parentOrContent: Any?,
    val replyTo: CommentWithUser?,
    val mentionsOrItems: Any?,
    val recorderOrState: Any?,
    val textOrState: Any?,
    val recordingState: Q0.a0_2,
) : (Any?) -> Unit {

    /**
     * Builds kind 0. parent supplies the thread and depth for the new comment, and text is passed
     * on when the recording is too short.
     */
    constructor(
        scope: CoroutineScope,
        nav: NavHelper,
        submit: (Comment, List<*>, List<*>, String) -> Unit,
        contentId: Long,
        parentId: Long?,
        parent: Comment?,
        replyTo: CommentWithUser?,
        mentions: List<*>,
        recorder: AudioRecorder,
        text: String,
        recordingState: Q0.a0_2,
    ) : this(0, scope, nav, submit, contentId, parentId, parent, replyTo, mentions, recorder, text, recordingState)

    /**
     * Builds kind 1. The argument order differs from the field order: index goes into
     * submitOrIndex, menuState and editState go into recorderOrState and textOrState, and
     * recordingState goes into the last field.
     */
    constructor(
        replyTo: CommentWithUser?,
        onEvent: (Any?) -> Unit,
        viewModel: ContentDetailViewModel,
        contentId: Long,
        index: Int?,
        parentId: Long?,
        content: Content,
        items: List<*>,
        recordingState: Q0.a0_2,
        menuState: Q0.a0_2,
        editState: Q0.a0_2,
    ) : this(1, onEvent, viewModel, index, contentId, parentId, content, replyTo, items, menuState, editState, recordingState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val scope = scopeOrListener as CoroutineScope
                val nav = navOrViewModel as NavHelper
                val submit = submitOrIndex as (Comment, List<*>, List<*>, String) -> Unit
                val parent = parentOrContent as Comment?
                val recorder = recorderOrState as AudioRecorder
                val text = textOrState as String
                val result = o as StoppedResult
                // Whole seconds, at least 1, so 2500 ms gives 2 and 1999 ms gives 1.
                val norm = (result.durationMs / 1000).coerceAtLeast(1)
                // Recordings shorter than one second are rejected before the coercion can hide them.
                if (result.durationMs < 1000) {
                    scope.launch { TooShortRecordingJob(text).run() }
                } else {
                    val newUserId = AppSettings.currentUserId()
                    // Without a signed-in user the login prompt is shown, and nothing is submitted
                    // or reset.
                    if (newUserId == null) {
                        LoginPrompt.show(null, 15, nav, null)
                    } else {
                        ServiceLocator.get().clear()
                        val fileName = newStoredName("m4a")
                        // A reply inherits its parent's thread and sits one level deeper, while a
                        // top-level comment uses thread 0 and depth 0.
                        val comment = Comment(
                            newUserId,
                            CommentTypes.AUDIO,
                            contentId,
                            parentId,
                            parent?.threadId ?: 0L,
                            if (parent != null) parent.depth + 1 else 0,
                            "",
                            null,
                            fileName,
                            norm,
                        )
                        val author = replyTo?.author
                        // A reply to a comment mentions only that comment's author, and otherwise
                        // the gathered mentions list is used.
                        val mentions = if (author != null) listOf(author.user) else mentionsOrItems as List<*>
                        // The submit callback receives the recorded file path alongside the
                        // comment, which carries the new stored name.
                        submit(comment, mentions, emptyList<Any?>(), result.path)

                        // Stop and release the recorder, then reset its state.
                        val mediaRecorder = recorder.mediaRecorder
                        // The field is nulled before stopping, so the recorder no longer exposes a
                        // media recorder even if stop throws.
                        recorder.mediaRecorder = null
                        recorder.tickerJob?.cancel(null)
                        recorder.tickerJob = null
                        if (mediaRecorder != null) {
                            try {
                                // Any exception from stop is swallowed, so release and the state
                                // reset still run.
                                mediaRecorder.stop()
                            } catch (e: Throwable) {
                            }
                        }
                        if (mediaRecorder != null) {
                            runCatching { mediaRecorder.release() }
                        }
                        // The reset clears the output file and the elapsed count and returns the
                        // recorder to idle, and setting recordingState to false ends the session.
                        recorder.outputFile = null
                        recorder.elapsed.value = 0
                        recorder.state.value = RecorderIdle
                        recordingState.value = false
                    }
                }
            }
            else -> {
                val onEvent = scopeOrListener as (Any?) -> Unit
                val viewModel = navOrViewModel as ContentDetailViewModel
                val index = submitOrIndex as Int?
                val content = parentOrContent as Content
                val items = mentionsOrItems as List<*>
                val menuState = recorderOrState as Q0.a0_2
                val editState = textOrState as Q0.a0_2
                val listScope = o as j0.g
                // Blocks are added in a fixed order, so the content comes first and the comment
                // items come last.
                j0.g.p(listScope, null, a1.d_2(ContentBlock(content, 2), true, -956552146), 3)
                j0.g.p(listScope, null, a1.d_2(RelatedListBlock(items, viewModel, 2), true, 899496663), 3)
                j0.g.p(listScope, null, a1.d_2(CommentsHeaderBlock(contentId, viewModel, 2), true, -744452106), 3)
                j0.g.p(listScope, null, DetailComposables.divider, 3)
                // The three states are bundled together for the comment items.
                val stateAction = SheetStateAction(recordingState, menuState, editState, 3)
                commentItems(listScope, replyTo, onEvent, viewModel, contentId, index, parentId, stateAction)
            }
        }
    }
}

/*
 * Pads the content with the given insets and renders RoomFlows over the list state. RoomFlows gets
 * a RecordingSessionAction built from the constructor's comment, content, selection and state
 * holders, so the screen is invoked with only its padding.
 */
package app.profile.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.cache.relation.CommentWithUser
import app.comment.audio.RecordingSessionAction
import app.entity.Content
import app.contentdetail.ContentDetailViewModel
import app.util3.RoomFlows

class PlayerOverlay(
    private val listState: LazyListState,
    private val viewModel: ContentDetailViewModel,
    private val items: List<Any?>,
    private val content: Content,
    private val itemId: Long,
    private val comment: CommentWithUser,
    private val onResult: (Any?) -> Unit,
    private val selectedIndex: Int?,
    private val selectedTime: Long?,
    private val expandedState: MutableState<Any?>,
    private val selectedState: MutableState<Any?>,
    private val pendingState: MutableState<Any?>
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        val modifier = Modifier
            .padding(padding)
        // The action is remembered across recompositions and rebuilt only when a listed key
        // changes. pendingState is not a key, so a new pendingState alone keeps the earlier action
        // and its old holder.
        val onGestureAction = remember(
            viewModel, items, content, itemId, comment, onResult, selectedIndex, selectedTime, expandedState,
            selectedState
        ) {
            // Arguments go positionally, so their order must match RecordingSessionAction's
            // parameters. pendingState comes before selectedState here, unlike the constructor.
            RecordingSessionAction(
                comment,
                onResult,
                content,
                itemId,
                selectedIndex,
                selectedTime,
                viewModel,
                items,
                expandedState,
                pendingState,
                selectedState
            )
        }
        RoomFlows(
            modifier,
            listState,
            onGestureAction = onGestureAction
        )
    }
}

/*
 * Packs several click actions into one no-argument function object with three untyped slots, which
 * are cast according to kind. Kind 0 calls a Boolean callback with true and then records a content
 * id in a set. Kind 1 submits a reason in the view model's scope. Kind 2 selects an article, and
 * every other kind selects a video. The caller must fill the slots with the types its kind
 * expects, or invoke throws ClassCastException.
 */
package app.publish

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.lifecycle.viewModelScope
import app.entity.Content
import app.dashboard.ItemsViewModel
import app.dialog.StateCallback
import app.entity.UserCashOut
import app.model.ArticleInfo
import app.model.VideoInfo
import app.picker.ArticlePickerState
import app.picker.VideoPickerState
import app.picker.selectArticle
import app.picker.selectVideo
import kotlinx.coroutines.launch

class DeferredAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The callback runs before the id is added, so it sees the set without this id.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (first as (Boolean) -> Unit).invoke(true)
                @Suppress("UNCHECKED_CAST")
                (second as SnapshotStateSet<Long>).add((third as Content).id)
            }
            1 -> {
                val viewModel = first as ItemsViewModel
                val remoteApi = second as UserCashOut
                @Suppress("UNCHECKED_CAST")
                val uploadStatus = third as MutableState<String>
                // The text is read before launch, so the coroutine submits the value present at
                // click time even if the state changes later.
                val reason = uploadStatus.value
                val onDone = StateCallback(uploadStatus, 1)
                viewModel.viewModelScope.launch {
                    viewModel.submitReason(remoteApi, reason, onDone)
                }
            }
            2 -> selectArticle(
                first as ArticlePickerState,
                @Suppress("UNCHECKED_CAST")
                (second as List<ArticleInfo>),
                third as ArticleInfo,
            )
            else -> selectVideo(
                first as VideoPickerState,
                @Suppress("UNCHECKED_CAST")
                (second as List<VideoInfo>),
                third as VideoInfo,
            )
        }
    }
}

/*
 * Renders one of five notification lists in a LazyColumn. The constructor's variant decides which
 * state type to read from uiState and which content lambda and disposable effect go with it. Each
 * branch casts uiState.value to the type it expects, so a state of another type throws
 * ClassCastException. When the list or lists a branch needs are null, the branch emits nothing and
 * registers no effect. Effects are keyed on Unit, so Compose starts each one once when it enters
 * composition and does not restart it on recomposition.
 */
package app.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.thread.MediaUtils
import kotlinx.coroutines.CoroutineScope

/**
 * The variant is fixed for each instance, and any value outside 0 to 3 takes the PayoutRoute
 * branch.
 */
class LikeListSection(val coroutineScope: CoroutineScope, val uiState: State<*>, private val variant: Int) {

    @Composable
    operator fun invoke(paddingValue: PaddingValues) {
        // Each variant renders the list of a different notification state type.
        when (this.variant) {
            0 -> {
                val state = this.uiState.value as ContentState
                val pairs = state.items
                if (pairs != null) {
                    // The content route number is one above the variant (variant 0 uses route 1),
                    // while the effect index equals the variant.
                    val targetLambda = ContentRouteLambda(pairs, 1)
                    val scope = this.coroutineScope
                    DisposableEffect(Unit, DisposableListEffect(scope, pairs, 0))
                    LazyColumn(
                        modifier = Modifier.padding(paddingValue),
                        contentPadding = PaddingValues(5.dp),
                        content = targetLambda
                    )
                }
            }
            1 -> {
                val state2 = this.uiState.value as ContentListState
                val items = state2.items
                if (items != null) {
                    val targetLambda2 = ContentRouteLambda(items, 2)
                    val scope2 = this.coroutineScope
                    DisposableEffect(Unit, DisposableListEffect(scope2, items, 1))
                    LazyColumn(
                        modifier = Modifier.padding(paddingValue),
                        contentPadding = PaddingValues(5.dp),
                        content = targetLambda2
                    )
                }
            }
            2 -> {
                val state3 = this.uiState.value as NewContentStateRoute
                val items2 = state3.items
                if (items2 != null) {
                    val targetLambda3 = ContentRouteLambda(items2, 3)
                    val scope3 = this.coroutineScope
                    DisposableEffect(Unit, DisposableListEffect(scope3, items2, 2))
                    LazyColumn(
                        modifier = Modifier.padding(paddingValue),
                        contentPadding = PaddingValues(5.dp),
                        content = targetLambda3
                    )
                }
            }
            3 -> {
                val state4 = this.uiState.value as NewLikeFavoriteViewState
                val pair = state4.newLikes
                val pair2 = state4.newFavorites
                val pair3 = state4.newCommentLikes
                val pair4 = state4.oldLikes
                val pair5 = state4.oldFavorites
                val pair6 = state4.oldCommentLikes
                val scope = this.coroutineScope
                // Unlike the other branches, this one needs six lists, so it renders nothing
                // unless all of them are non-null.
                if (pair != null && pair2 != null && pair3 != null && pair4 != null && pair5 != null && pair6 != null) {
                    // Only the three new lists go to SwitchLambda; the old lists reach only the
                    // content lambda, which receives all six.
                    DisposableEffect(Unit, SwitchLambda(scope, pair, pair2, pair3, 0))
                    val targetLambda4 = ComposeContentLambda(pair, pair2, pair3, pair4, pair5, pair6, 0)
                    LazyColumn(
                        modifier = MediaUtils.withDefaultPadding(Modifier.padding(paddingValue)),
                        verticalArrangement = Arrangement.spacedBy(40.dp),
                        content = targetLambda4
                    )
                }
            }
            else -> {
                // Any variant other than 0 to 3, for example 4 or -1, reads a PayoutRoute and uses
                // route 4 with effect index 4.
                val state5 = this.uiState.value as PayoutRoute
                val list2 = state5.items
                if (list2 != null) {
                    val targetLambda5 = ContentRouteLambda(list2, 4)
                    val scope2 = this.coroutineScope
                    DisposableEffect(Unit, DisposableListEffect(scope2, list2, 4))
                    LazyColumn(
                        modifier = MediaUtils.withDefaultPadding(Modifier.padding(paddingValue)),
                        content = targetLambda5
                    )
                }
            }
        }
    }
}
